/*
 * Checkout step and option, both kept as nullable strings.
 */
package de.draveria.shared.web.entities

data class CheckoutActionField(val step: String?, val option: String?)
