package de.draveria.bea.foundation

import androidx.compose.runtime.staticCompositionLocalOf
import app.paint.PaintColors
import app.theme.AppColors

/**
 * A fallback used only without an AppTheme provider. It fills all 19 colour slots with g().
 */
val LocalAppColors = staticCompositionLocalOf {
    with(PaintColors.Companion) {
        AppColors(
            g(), g(), g(),
            g(), g(), g(),
            g(), g(), g(),
            g(), g(), g(),
            g(), g(), g(),
            g(), g(), g(),
            g()
        )
    }
}
