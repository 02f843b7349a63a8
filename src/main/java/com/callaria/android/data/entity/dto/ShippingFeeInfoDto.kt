/*
 * Converts deserialized shipping-fee JSON into a ShippingFeeInfo, yielding null unless both texts
 * and an "overlay" link are present.
 */
package com.callaria.android.data.entity.dto

import app.catalog.ShippingFeeInfo
import com.google.gson.annotations.SerializedName

data class ShippingFeeInfoDto(
    @SerializedName("plus_shipping_fees_text")
    val plusShippingFeeText: String?,
    @SerializedName("more_info_text")
    val moreInfoText: String?,
    val links: List<LinkDto>?
) {
    fun map(): ShippingFeeInfo? {
        // Each elvis `return null` aborts the whole construction, so one missing field drops the
        // object.
        return ShippingFeeInfo(
            plusShippingFeeText = plusShippingFeeText ?: return null,
            moreInfoText = moreInfoText ?: return null,
            link = links?.find { it.rel == "overlay" }?.href ?: return null,
        )
    }
}
