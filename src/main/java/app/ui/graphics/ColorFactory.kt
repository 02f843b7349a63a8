package app.ui.graphics

import androidx.compose.ui.graphics.Color

/** The theme's colours as Compose packs a Color (its value bits), from their ARGB numbers. */
object ColorFactory {
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
}
