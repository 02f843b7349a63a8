package de.draveria.bea.foundation

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/**
 * A fallback used only without an AppTheme provider. It fills all 19 colour slots with Color.LightGray.
 */
val LocalAppColors = staticCompositionLocalOf {
    with(Color.Companion) {
        AppColors(
            LightGray, LightGray, LightGray,
            LightGray, LightGray, LightGray,
            LightGray, LightGray, LightGray,
            LightGray, LightGray, LightGray,
            LightGray, LightGray, LightGray,
            LightGray, LightGray, LightGray,
            LightGray
        )
    }
}
