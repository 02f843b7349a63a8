package de.draveria.bea.foundation

import androidx.compose.runtime.staticCompositionLocalOf
import app.text.AppTextStyle
import app.theme.AppTypography

/**
 * A fallback used only when no AppTheme provides typography. It fills all 29 slots with a().
 */
val LocalAppTypography = staticCompositionLocalOf {
    with(AppTextStyle.Companion) {
        AppTypography(
            a(), a(),
            a(), a(),
            a(), a(),
            a(), a(),
            a(), a(),
            a(), a(),
            a(), a(),
            a(), a(),
            a(), a(),
            a(), a(),
            a(), a(),
            a(), a(),
            a(), a(),
            a()
        )
    }
}
