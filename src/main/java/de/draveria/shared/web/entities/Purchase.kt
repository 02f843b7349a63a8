/*
 * Pairs an optional action field with an optional product list.
 */
package de.draveria.shared.web.entities

data class Purchase(
    val actionField: PurchaseActionField?,
    val products: List<CheckoutProduct>?
)
