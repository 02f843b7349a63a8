/*
 * Holds purchase summary values as nullable strings, so amounts like revenue and tax stay text.
 */
package com.callaria.android.web.entities

data class PurchaseActionField(
    val id: String?,
    val affiliation: String?,
    val revenue: String?,
    val tax: String?,
    val shipping: String?,
    val coupon: String?,
    val currency: String?
)
