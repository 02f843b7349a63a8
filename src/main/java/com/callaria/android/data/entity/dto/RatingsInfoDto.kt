/*
 * Maps ratings data to RatingsInfo only when a rating count is present.
 */
package com.callaria.android.data.entity.dto

import app.catalog.RatingsInfo
import com.callaria.android.data.entity.Mappable

data class RatingsInfoDto(
    private val avgRating: Float?,
    private val totalRatings: Int?,
    private val links: List<LinkDto>?,
    ) : Mappable<RatingsInfo> {
    override fun map(): RatingsInfo? =

        if (totalRatings != null) {
            RatingsInfo(
                avgRating = avgRating ?: 0f,
                totalRatings = totalRatings,
                link = links?.firstOrNull { it.rel == "webview_popup" }?.href
            )
        } else {
            null
        }
}
