/*
 * Banner text for the price details, mapped to a domain banner when present.
 */
package com.callaria.android.data.entity.dto

import app.catalog.PriceDetailsBanner
import com.callaria.android.data.entity.Mappable

data class PriceDetailsBannerDto(
    val text: String?
) : Mappable<PriceDetailsBanner> {
    /**
     * Null text gives no banner rather than an empty one.
     */
    override fun map(): PriceDetailsBanner? = text?.let {
        PriceDetailsBanner(
            it,
        )
    }
}
