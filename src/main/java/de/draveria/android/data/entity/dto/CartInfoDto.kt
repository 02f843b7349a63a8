package de.draveria.android.data.entity.dto

import com.google.gson.annotations.SerializedName

/**
 * The cart's summary as the Club API's cart endpoints answer it (item count, reservation timer and
 * totals). Its mapping to the app's cart info comes with the cart part, whose CartInfo model is
 * not in the tree yet.
 */
data class CartInfoDto(
    @SerializedName("total_items") val totalItems: Int?,
    val timer: Int?,
    @SerializedName("timer_seconds_left") val timerSecondsLeft: Int?,
    @SerializedName("expire_timestamp") val expireTimestamp: Long?,
    @SerializedName("cart_total") val cartTotal: Float?,
    @SerializedName("grand_total_formatted") val grandTotalFormatted: String?,
    @SerializedName("can_restore_cart") val canRestoreCart: Boolean?
)
