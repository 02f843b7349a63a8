/*
 * Raw search page item. Its id, showArrow and trackingName are nullable and are checked during
 * mapping.
 */
package com.callaria.android.data.entity.dto

import de.draveria.shared.data.entity.dto.EventsDto

data class SearchPageItemDto(
    val image: SearchPageImageDto,
    val title: String,
    val events: EventsDto,
    val id: String?,
    val showArrow: Boolean?,
    val trackingName: String?
)
