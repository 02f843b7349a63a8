/*
 * Bundles the text styles and colours that markdown rendering uses for headings, body text, links
 * and code, with a default drawn from the current app theme.
 */
package de.draveria.bea.standalones.markdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.CurrentAppTheme
/**
 * Configuration style values for various markdown elements.
 */
data class MarkdownConfig(
    val heading1Style: TextStyle,
    val heading2Style: TextStyle,
    val heading3Style: TextStyle,
    val lightBodyStyle: TextStyle,
    val boldBodyStyle: TextStyle,
    val linkTextColor: Color,
    val codeBackgroundColor: Color,
) {
    companion object {
        /**
         * Built anew on each read from the theme in scope, so it must be read inside a composition
         * and follows theme changes; links get Color.Unspecified rather than a fixed colour.
         */
        val defaultConfig: MarkdownConfig
            @Composable
            get() = MarkdownConfig(
                heading1Style = CurrentAppTheme.typography.headline01Mobile,
                heading2Style = CurrentAppTheme.typography.headline02Mobile,
                heading3Style = CurrentAppTheme.typography.headline03Mobile,
                lightBodyStyle = CurrentAppTheme.typography.paragraph02Light,
                boldBodyStyle = CurrentAppTheme.typography.paragraph02Bold,
                linkTextColor = Color.Unspecified,
                codeBackgroundColor = CurrentAppTheme.colors.raven10,
            )
    }
}
