/*
 * Holds one look list entry's content as nullable fields; LookListItemDto.map reads only what each
 * item type needs and requires some of them.
 */
package com.callaria.android.data.entity.dto

data class LookListItemContentDto(
    val title: String?,
    val subtitle: String?,
    val image: ImageDto?,
    val links: List<LinkDto>?,
    val ctaText: String?,
    val trackingName: String?,
    val items: List<LookContentItemDto>?,
    val sliderCtaItem: SliderCtaItemDto?,
    val room: RoomDto?,
    val style: RoomDto?,
    val urlKey: String?,
    val category: String?,
    val backgroundColor: String?
)
