/*
 * Holds a promotion bar entry's titles, tracking name and events, none of them nullable.
 */
package com.callaria.android.data.entity.dto

import de.draveria.shared.data.entity.dto.EventsDto

data class PromotionBarItemDto(
    val title: String,
    val shortTitle: String,
    val trackingName: String,
    val events: EventsDto,
)
