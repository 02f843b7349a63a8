/*
 * Checkout block of an ecommerce payload, with an optional action field and product list.
 */
package de.draveria.shared.web.entities

data class Checkout(val actionField: CheckoutActionField?, val products: List<CheckoutProduct>?)
