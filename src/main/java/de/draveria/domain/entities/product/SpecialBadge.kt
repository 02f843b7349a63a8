/*
 * Describes a badge's text and colors as strings; the background color may be null.
 */
package de.draveria.domain.entities.product

data class SpecialBadge(
    val text: String,
    val color: String,
    val backgroundColor: String?
)
