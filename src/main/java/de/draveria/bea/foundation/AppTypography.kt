package de.draveria.bea.foundation

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import app.theme.AppTypography

/**
 * A fallback used only when no AppTheme provides typography. It fills all 29 slots with the default text style.
 */
val LocalAppTypography = staticCompositionLocalOf {
    with(TextStyle.Companion) {
        AppTypography(
            Default, Default,
            Default, Default,
            Default, Default,
            Default, Default,
            Default, Default,
            Default, Default,
            Default, Default,
            Default, Default,
            Default, Default,
            Default, Default,
            Default, Default,
            Default, Default,
            Default, Default,
            Default, Default,
            Default
        )
    }
}
