/*
 * Wraps the slider's card list; the slider element maps each card on its own.
 */
package com.callaria.android.data.entity.dto

data class PlpSliderItemContentListDto(
    val items: List<PlpSliderItemContentDto>
)
