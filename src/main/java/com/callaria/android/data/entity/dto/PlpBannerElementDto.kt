package com.callaria.android.data.entity.dto

import app.catalog.PlpBanner

/**
 * map never yields a null name or target: both fall back to "". Only the phone image may remain
 * null.
 */
data class PlpBannerElementDto(
    override val type: String,
    val name: String?,
    val content: PlpBannerItemContentDto
): PlpElementDto(type) {
    // The banner's target is the href of the first link whose rel is "deeplink".
    override fun map(): PlpBanner = PlpBanner(
        name ?: "",
        content.image?.phone?.map(),
        content.links?.find { it.rel == "deeplink" }?.href ?: ""
    )
}
