/*
 * Groups a required string id with three nullable string attributes.
 */
package de.draveria.shared.web.entities

data class Promotion(
    val id: String,
    val name: String?,
    val creativeName: String?,
    val creativeSlot: String?
)
