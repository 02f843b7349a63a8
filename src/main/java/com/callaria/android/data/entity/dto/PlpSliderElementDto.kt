/*
 * Slider element of the listing page, mapped to a domain slider that sits after a given number of
 * product rows.
 */
package com.callaria.android.data.entity.dto

import app.catalog.PlpSlider

data class PlpSliderElementDto(
    override val type: String,
    val title: String?,
    val positionAfterProductRows: Int?,
    val content: PlpSliderItemContentListDto
) : PlpElementDto(type) {

    /**
     * A missing row position yields no slider at all; a null title becomes empty, and cards
     * without a phone image are dropped.
     */
    override fun map(): PlpSlider? = positionAfterProductRows?.let { row ->
        PlpSlider(
            title.orEmpty(),
            row,
            content.items.mapNotNull { it.map() }
        )
    }
}
