/*
 * Holds one on-tap event: a required action name and optional parameters.
 */
package de.draveria.shared.data.entity.dto

data class OnTapEventDto(
    val action: String,
    val params: OnTapEventParamsDto?,
)
