/*
 * The three horizontal placements a value can take: left, center or right.
 */
package de.draveria.android.dragonfly.domain.entities.common

enum class HorizontalAlignment {
    LEFT,
    CENTER,
    RIGHT,
}
