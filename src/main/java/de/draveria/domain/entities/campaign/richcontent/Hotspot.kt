/*
 * Describes a linked rectangular area by its origin coordinates and its width and height, all as
 * floats.
 */
package de.draveria.domain.entities.campaign.richcontent

data class Hotspot (
        val link : String,
        val originX : Float,
        val originY : Float,
        val width : Float,
        val height : Float
)
