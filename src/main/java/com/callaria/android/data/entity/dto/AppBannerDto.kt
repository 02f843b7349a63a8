package com.callaria.android.data.entity.dto

import app.catalog.AppBanner
import com.callaria.android.data.entity.Mappable
import com.google.gson.annotations.SerializedName as c_2

data class AppBannerDto(
    @c_2("header_bar_banner") val headerBarBanner: HeaderBarBannerDto?,
    @c_2("price_details_banner") val priceDetailsBanner: PriceDetailsBannerDto?
) : Mappable<AppBanner> {
    /**
     * Always builds an AppBanner. Each banner is mapped only when present and is otherwise null.
     */
    override fun map() = AppBanner(
        headerBarBanner = headerBarBanner?.map(),
        priceDetailsBanner = priceDetailsBanner?.map()
    )
}
