/*
 * Ecommerce section holding optional checkout and purchase blocks.
 */
package de.draveria.shared.web.entities

data class Ecommerce(val checkout: Checkout?, val purchase: Purchase?)
