/*
 * Pairs optional action fields with an optional list of checkout products.
 */
package com.callaria.android.web.entities

data class Purchase(
    val actionField: PurchaseActionField?,
    val products: List<CheckoutProduct>?
)
