/*
 * Pairs an optional checkout action field with an optional list of checkout products.
 */
package com.callaria.android.web.entities

data class Checkout(
    val actionField: CheckoutActionField?,
    val products: List<CheckoutProduct>?
)
