package de.draveria.android.data.entity.dto

import app.cartmodel.CartInfo
import com.google.gson.annotations.SerializedName

/**
 * The cart's summary as the Club API's cart endpoints answer it (item count, reservation timer and
 * totals), mapped to the cart info the main screen's cart tab shows.
 */
data class CartInfoDto(
    @SerializedName("total_items") val totalItems: Int?,
    val timer: Int?,
    @SerializedName("timer_seconds_left") val timerSecondsLeft: Int?,
    @SerializedName("expire_timestamp") val expireTimestamp: Long?,
    @SerializedName("cart_total") val cartTotal: Float?,
    @SerializedName("grand_total_formatted") val grandTotalFormatted: String?,
    @SerializedName("can_restore_cart") val canRestoreCart: Boolean?
) {
    /** A cart with an expiry time counts down; one that can be restored can be refreshed. */
    fun map(): CartInfo = CartInfo(
        totalItems ?: 0,
        expireTimestamp,
        timerSecondsLeft,
        0,
        canRestoreCart ?: false,
        null,
        (expireTimestamp ?: 0) > 0
    )
}
