/*
 * Wraps the mapped delivery delay banner in domain badge data, leaving that field null when the
 * banner is absent.
 */
package com.callaria.android.data.entity.dto

import app.catalog.BadgesData
import com.google.gson.annotations.SerializedName

data class BadgesDataDto(
    @SerializedName("delivery_delay_banner")
    val deliveryDelayInfo: DeliveryDelayInfoDto?
) {
    fun map(): BadgesData = BadgesData(
        deliveryDelayInfo?.map()
    )
}
