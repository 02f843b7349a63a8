/*
 * Carries wishlist product entries as strings; the list itself may be null.
 */
package com.callaria.android.data.entity.dto

data class WishlistDto(
    val products: List<String>?
)
