/*
 * Maps the header-bar and price-details banner DTOs into the domain AppBanner. A missing banner
 * stays null, but the AppBanner itself is always built, so this map never returns null.
 */
package com.callaria.android.data.entity.dto

import app.catalog.AppBanner
import com.callaria.android.data.entity.Mappable
import com.google.gson.annotations.SerializedName

data class AppBannerDto(
    @SerializedName("header_bar_banner") val headerBarBanner: HeaderBarBannerDto?,
    @SerializedName("price_details_banner") val priceDetailsBanner: PriceDetailsBannerDto?
) : Mappable<AppBanner> {
    override fun map() = AppBanner(
        headerBarBanner = headerBarBanner?.map(),
        priceDetailsBanner = priceDetailsBanner?.map()
    )
}
