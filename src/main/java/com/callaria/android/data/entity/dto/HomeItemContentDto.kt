/*
 * Holds the optional content parts of one home item, which HomeItemDto.map reads.
 */
package com.callaria.android.data.entity.dto

data class HomeItemContentDto(
    val image: HomeItemImageDto?,
    val items: List<SliderItemDto>?,
    val links: List<LinkDto>?,
    val sliderCtaItem: SliderCtaItemDto?,
    val look: VeldeNorDto?,
)
