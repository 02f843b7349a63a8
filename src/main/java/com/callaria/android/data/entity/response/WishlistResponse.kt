/*
 * Wishlist payload wrapper with a success flag, an error list and nullable data.
 */
package com.callaria.android.data.entity.response

import com.callaria.android.data.entity.dto.WishlistDto

data class WishlistResponse(
    val success: Boolean,
    val errors: List<String>,
    val data: WishlistDto?
)
