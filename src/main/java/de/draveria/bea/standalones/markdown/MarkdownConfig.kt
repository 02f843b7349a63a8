package de.draveria.bea.standalones.markdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import text.AppTextStyle
import theme.AppTheme

/**
 * Configuration style values for various markdown elements.
 */
internal data class MarkdownConfig(
    val heading1Style: AppTextStyle,
    val heading2Style: AppTextStyle,
    val heading3Style: AppTextStyle,
    val lightBodyStyle: AppTextStyle,
    val boldBodyStyle: AppTextStyle,
    val linkTextColor: Color,
    val codeBackgroundColor: Color,
) {
    companion object {
        val defaultConfig: MarkdownConfig
            @Composable
            get() = MarkdownConfig(
                heading1Style = AppTheme.typography.heading1,
                heading2Style = AppTheme.typography.heading2,
                heading3Style = AppTheme.typography.heading3,
                lightBodyStyle = AppTheme.typography.lightBody,
                boldBodyStyle = AppTheme.typography.boldBody,
                linkTextColor = Color.Unspecified,
                codeBackgroundColor = AppTheme.colors.codeBackground,
            )
    }
}
