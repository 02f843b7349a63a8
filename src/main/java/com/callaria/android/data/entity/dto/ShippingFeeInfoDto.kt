package com.callaria.android.data.entity.dto

import app.catalog.ShippingFeeInfo
import com.google.gson.annotations.SerializedName as JsonFieldName

data class ShippingFeeInfoDto(
    @JsonFieldName("plus_shipping_fees_text")
    val plusShippingFeeText: String?,
    @JsonFieldName("more_info_text")
    val moreInfoText: String?,
    val links: List<LinkDto>?
) {
    /**
     * Null unless both texts and an "overlay" link are present; each missing value returns before
     * construction.
     */
    fun map(): ShippingFeeInfo? {
        return ShippingFeeInfo(
            plusShippingFeeText = plusShippingFeeText ?: return null,
            moreInfoText = moreInfoText ?: return null,
            link = links?.find { it.rel == "overlay" }?.href ?: return null,
        )
    }
}
