/*
 * Groups checkout and purchase data, each of which may be null.
 */
package com.callaria.android.web.entities

data class Ecommerce(
    val checkout: Checkout?,
    val purchase: Purchase?
)
