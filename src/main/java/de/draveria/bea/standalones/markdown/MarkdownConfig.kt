package de.draveria.bea.standalones.markdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.CurrentAppTheme as AppTheme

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
        val defaultConfig: MarkdownConfig
            @Composable
            get() = MarkdownConfig(
                heading1Style = AppTheme.typography.headline01Mobile,
                heading2Style = AppTheme.typography.headline02Mobile,
                heading3Style = AppTheme.typography.headline03Mobile,
                lightBodyStyle = AppTheme.typography.paragraph02Light,
                boldBodyStyle = AppTheme.typography.paragraph02Bold,
                linkTextColor = Color.Unspecified,
                codeBackgroundColor = AppTheme.colors.raven10,
            )
    }
}
