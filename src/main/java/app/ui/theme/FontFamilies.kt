/*
 * Builds two font families once, when the object is first used, and returns those same instances
 * from its getters; the first pairs two body faces at weights 390 and 420, and the second holds
 * one heading face at 325.
 */
package app.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.nav.FontIds
import app.ui.font.FontFamilyFactory

object FontFamilies {
    private val fontFamily1: FontFamily = FontFamilyFactory.create(
        Font(FontIds.bodyRegular, FontWeight(390)),
        Font(FontIds.bodyMedium, FontWeight(420))
    )
    private val fontFamily2: FontFamily = FontFamilyFactory.create(
        Font(FontIds.heading, FontWeight(325))
    )

    fun getFontFamily1(): FontFamily {
        return fontFamily1
    }

    fun getFontFamily2(): FontFamily {
        return fontFamily2
    }
}
