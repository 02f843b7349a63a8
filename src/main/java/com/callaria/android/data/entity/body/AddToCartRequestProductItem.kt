/*
 * One cart item identified by simpleSku and quantity; origin and marketPlaceType are optional and
 * default to null.
 */
package com.callaria.android.data.entity.body

data class AddToCartRequestProductItem(
    val simpleSku: String,
    val quantity: Int,
    val origin: String? = null,
    val marketPlaceType: String? = null
)
