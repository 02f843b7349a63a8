/*
 * map builds a SliderCtaItem from the first link whose rel is "deeplink". It returns null if that
 * link, its href or ctaText is missing, and a null title becomes empty.
 */
package com.callaria.android.data.entity.dto

import app.catalog.SliderCtaItem

data class SliderCtaItemDto(
    val title: String?,
    val ctaText: String?,
    val links: List<LinkDto>?
) {
    fun map(): SliderCtaItem? {
        val link = links?.find {
            it.rel?.equals("deeplink") == true
        } ?: return null
        return SliderCtaItem(
            title.orEmpty(),
            ctaText ?: return null,
            link.href ?: return null
        )
    }
}
