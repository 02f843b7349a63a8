package unit

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Text sizes of the type scale, given in sp.
 */
object TextUnits {
    fun of(value: Int): TextUnit = value.sp
}
