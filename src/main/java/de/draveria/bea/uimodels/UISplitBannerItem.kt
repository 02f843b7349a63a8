/*
 * Carries the data a split banner shows: an image URL, an optional colour, optional headline and
 * call-to-action texts, the headline style, whether to darken the image, and a click handler.
 */
package de.draveria.bea.uimodels

import androidx.compose.ui.text.TextStyle
import app.linkbutton.LinkButtonTypography

data class UISplitBannerItem(
    val bannerImageUrl: String,
    val copyColor: String?,
    val headlineText: String?,
    val headlineTextStyle: TextStyle,
    val ctaText: String?,
    val showDarkOverlay: Boolean,
    val onClick: () -> Unit,
) {
    companion object {
        /**
         * This headline splits brand and tagline with U+2028, a line separator character, rather
         * than with a newline.
         */
        private val example1 = UISplitBannerItem(
            bannerImageUrl = "https://static.shop.example/image/upload/banner-1.jpg",
            copyColor = "#FFFFFFFF",
            headlineText = "ANGELINA\u2028Made to last",
            headlineTextStyle = LinkButtonTypography.headlineMedium,
            ctaText = "Jetzt entdecken",
            showDarkOverlay = true,
            onClick = {},
        )
        /**
         * trimIndent strips the shared indentation and the blank first and last lines, which
         * leaves two lines joined by a newline.
         */
        private val example2 = UISplitBannerItem(
            bannerImageUrl = "https://cdn.shop.example/image/upload/banner-2",
            copyColor = "#FF000000",
            headlineText = """
                Unsere liebligns
                Geschirrserien
            """.trimIndent(),
            headlineTextStyle = LinkButtonTypography.bodyMedium,
            ctaText = "Jetzt entdecken",
            showDarkOverlay = false,
            onClick = {},
        )
    }
}
