package app.ui.unit

import androidx.compose.ui.unit.sp

/** The theme's text sizes, line heights and letter spacings, in sp. */
object TextUnitFactory {
    fun fromInt(value: Int) = value.sp

    fun fromDouble(value: Double) = value.sp
}
