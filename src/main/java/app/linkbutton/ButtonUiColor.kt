/*
 * Holds the background and content color for one button state, with equality and hashing by value
 * over both colors.
 */
package app.linkbutton

import androidx.compose.ui.graphics.Color

class ButtonUiColor(
    val backgroundColor : Color,
    val contentColor : Color
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonUiColor) return false

        if (backgroundColor != other.backgroundColor) return false
        if (contentColor != other.contentColor) return false

        return true
    }

    /**
     * Combines both color hashes with a 31 multiplier from the same fields equals compares, so
     * equal instances hash equal.
     */
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "ButtonUiColor(backgroundColor=$backgroundColor, contentColor=$contentColor)"
    }
}
