package de.draveria.android.dragonfly.ui.utils.ui

import android.app.Activity
import android.os.Build
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import logging.Logger
import app.theme.AppColors2 as AppColors

/**
 * Sets native status (top) and navigation (bottom) bar colors and picks the bar icon
 * appearance from the luminance of the given background color.
 *
 * Usage:
 * ```
 * @Composable
 * fun AppScreen() {
 *     this.setBarColors(backgroundColor = "#000000")
 *     ...
 * }
 * ```
 *
 * @param backgroundColor The desired background color as a color string,
 * or null to use [AppColors.blueGrey].
 */
@Composable
fun Fragment.setBarColors(backgroundColor: String?) {
    // parseColor throws IllegalArgumentException on a malformed string. A null string falls back
    // to AppColors.blueGrey.
    val color = backgroundColor?.let {
        Color(android.graphics.Color.parseColor(it))
    } ?: AppColors.blueGrey
    Logger.d("SetBarColors: $backgroundColor")
    setBarColorsWithColor(color = color)
}

@Composable
fun Fragment.setBarColorsWithColor(color: Color = AppColors.blueGrey) {
    // SideEffect runs after every successful recomposition, so the window is reapplied each time
    // this recomposes.
    SideEffect {
        // Nothing happens while the fragment has no view, or when the view's context is not an
        // Activity.
        val view = this.view ?: return@SideEffect
        // In edit mode, as in a layout preview, there is no real window to change.
        if (!view.isInEditMode) {
            val window = (view.context as? Activity)?.window ?: return@SideEffect
            val barColor = Color.Transparent.toArgb()

            window.navigationBarColor = barColor
            window.statusBarColor = barColor

            val insetsController = WindowCompat.getInsetsController(window, view)
            // Luminance below 0.5 counts as a dark background. For example, black gives 0.0 and
            // white gives 1.0.
            val isAppearanceLight = color.luminance() < 0.5
            Logger.d("SetBarColors: isAppearanceLight = $isAppearanceLight")
            insetsController.isAppearanceLightStatusBars = isAppearanceLight
            insetsController.isAppearanceLightNavigationBars = true
            // The translucent navigation flag is added only below API 26.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            }
        }
    }
}
