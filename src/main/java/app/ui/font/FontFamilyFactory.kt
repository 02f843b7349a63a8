package app.ui.font

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

/** A font family of the theme's faces. */
object FontFamilyFactory {
    fun create(vararg fonts: Font): FontFamily = FontFamily(*fonts)
}
