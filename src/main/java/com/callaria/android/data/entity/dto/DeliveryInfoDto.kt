/*
 * Converts a Gson-parsed delivery payload into a catalog DeliveryInfo through map.
 */
package com.callaria.android.data.entity.dto

import app.catalog.DeliveryInfo
import com.google.gson.annotations.SerializedName

data class DeliveryInfoDto(
    @field:SerializedName("delivery_type") val deliveryType: Int?,
    val quantity: Int?,
    @field:SerializedName("delivery_text") val deliveryText: String?,
    val text: String?,
    val description: String?,
    val links: List<LinkDto>?,
    @field:SerializedName("xmas_delivery_label") val xmasDeliveryLabel: String?
) {

    fun map(): DeliveryInfo? {
        // A missing delivery_type or quantity yields null; absent texts become empty strings, and
        // the JSON text field becomes time.
        val initializedDeliveryType = deliveryType ?: return null
        val initializedQuantity = quantity ?: return null
        // Only the first link whose rel is overlay is kept; with no links or no match the link is
        // null.
        val overlayLink = links?.firstOrNull { it.rel == "overlay" }?.href
        return DeliveryInfo(
            deliveryType = initializedDeliveryType,
            quantity = initializedQuantity,
            deliveryText = deliveryText.orEmpty(),
            time = text.orEmpty(),
            description = description.orEmpty(),
            link = overlayLink,
            xmasDeliveryLabel = xmasDeliveryLabel
        )
    }

}
