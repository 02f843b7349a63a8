/*
 * Converts a merged cart summary into a CartInfo, with the time remaining worked out against the
 * current clock.
 */
package de.draveria.shared.data.entity.dto.cart

import app.cartmodel.CartInfo

data class MergedCartInfoDto(
    val count: Int,
    val expiry: String?,
    val expiryTimestamp: Long?,
) {
    fun map(): CartInfo {
        // Current time in epoch seconds
        val now = System.currentTimeMillis() / 1000
        // Seconds left: a timestamp of 1000 at now 940 gives 60. A past expiry goes negative, and
        // a null timestamp stays null.
        val remaining = expiryTimestamp?.let { (it - now).toInt() }
        return CartInfo(
            count,
            expiryTimestamp,
            remaining,
            0,
            false,
            null,
            true,
        )
    }
}
