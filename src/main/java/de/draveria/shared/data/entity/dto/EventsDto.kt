/*
 * Holds the list of on-tap event entries, which must not be null.
 */
package de.draveria.shared.data.entity.dto

data class EventsDto(
    val onTap: List<OnTapEventDto>
)
