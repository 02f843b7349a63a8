/*
 * Holds a background color string and whether it is drawn outlined, which defaults to false.
 */
package de.draveria.domain.entities.campaign.ci

data class Background (
    val color: String,
    val outlined: Boolean = false
)
