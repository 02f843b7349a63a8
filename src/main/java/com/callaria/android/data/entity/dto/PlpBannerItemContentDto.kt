/*
 * Banner image and links; mapping picks the link with rel "deeplink".
 */
package com.callaria.android.data.entity.dto

data class PlpBannerItemContentDto(
    val image: PlpItemImageDto?,
    val links: List<LinkDto>?
)
