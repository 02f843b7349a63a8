package de.draveria.domain.entities.campaign

/**
 * Badge(Label) data
 * it will have label text and color
 */
data class Badge(
    val color: String,
    val text: String
)
