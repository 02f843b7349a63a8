/*
 * Maps a bare cart count into a CartInfo whose remaining fields are null, zero or false.
 */
package com.callaria.android.data.entity.dto

import app.cartmodel.CartInfo
import com.callaria.android.data.entity.Mappable

data class CartCountDto(
    val count: Int
) : Mappable<CartInfo> {
    override fun map(): CartInfo = CartInfo(count, null, null, 0, false, null)
}
