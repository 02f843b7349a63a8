/*
 * Holds an on-tap event's parameters: a type and a URL, both required.
 */
package de.draveria.shared.data.entity.dto

data class OnTapEventParamsDto(
    val type: String,
    val url: String
)
