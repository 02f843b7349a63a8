/*
 * Builds the app's fixed colour palette and typography and tints the window's system bars in a
 * side effect. It publishes the palette and typography through `LocalAppColors` and
 * `LocalAppTypography`, then wraps content in a MaterialTheme whose ColorScheme is mapped from the
 * same palette. Palette and typography are rebuilt on each recomposition and do not depend on
 * `darkTheme`; `darkTheme` only decides whether the status bar is touched. Content can read either
 * the app locals or MaterialTheme and get the same colours.
 */
package de.draveria.bea.foundation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import app.theme.AppColors
import app.theme.AppColors2
import app.theme.AppTypography
import app.linkbutton.LinkButtonTypography

/**
 * lightStatusBars defaults to true. lightNavigationBar is not read
 * below.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = false,
    lightStatusBars: Boolean = true,
    lightNavigationBar: Boolean = true,
    content: @Composable () -> Unit
) {
    // AppColors is built positionally, so the order of these 19 entries decides which slot each
    // colour lands in (blank lines group them 3, 5 and 11); the ColorScheme below reads slots by
    // name, so reordering here changes the theme.
    val colorPalette = AppColors(
        AppColors2.lightPink,
        AppColors2.softPink,
        AppColors2.deepRed,

        AppColors2.lightGrey,
        AppColors2.paleGreen,
        AppColors2.mintGreen,
        AppColors2.darkGreen,
        AppColors2.blueGrey,

        AppColors2.white,
        AppColors2.cream,
        AppColors2.paleGrey,
        AppColors2.taupe,
        AppColors2.slate,
        AppColors2.peach,
        AppColors2.apricot,
        AppColors2.sand,
        AppColors2.ivory,
        AppColors2.pearl,
        AppColors2.linen
    )
    // with brings the LinkButtonTypography styles into scope. The arguments are named, so their
    // order does not matter.
    val typography = with(LinkButtonTypography) {
        // All 29 slots are assigned, the same count the `LocalAppTypography` fallback fills.
        AppTypography(
            headline01Tablet = displayLarge,
            headline02Tablet = displayMedium,
            headline03Tablet = displaySmall,
            headline01Mobile = headlineLarge,
            headline02Mobile = headlineMedium,
            headline03Mobile = headlineSmall,
            headline04 = titleLarge,
            headline05 = titleMedium,
            display01Tablet = titleSmall,
            display02Tablet = labelLarge,
            display01Mobile = bodyLarge,
            display02Mobile = bodyMedium,
            display03 = bodySmall,
            display04 = labelMedium,
            display05 = labelSmall,
            caption01Light = caption,
            caption01Bold = captionEmphasized,
            caption02Light = overline,
            caption02Bold = overlineEmphasized,
            captionTopLine01 = subtitleEmphasized,
            captionTopLine02 = buttonSmall,
            subtitle01Light = subtitleLarge,
            subtitle02Light = subtitleSmall,
            paragraph01Light = buttonLarge,
            paragraph02Light = buttonMedium,
            subtitle01Bold = buttonXLargeEmphasized,
            subtitle02Bold = buttonLargeEmphasized,
            paragraph01Bold = buttonMediumEmphasized,
            paragraph02Bold = buttonSmallEmphasized
        )
    }

    val view = LocalView.current
    val context = LocalContext.current
    // `view` and `context` are read here because SideEffect cannot read composition locals;
    // `findActivity` unwraps ContextWrapper layers, and `window` is null when no Activity lies
    // behind the context, which skips all bar styling.
    val window = context.findActivity()?.window
    // Tints the system bars and sets their icon appearance.
    SideEffect {
        // SideEffect runs after each successful composition, so these window settings are
        // reapplied on every recomposition; when the view reports edit mode, no window calls are
        // made.
        if (!view.isInEditMode) {
            if (window != null) {
                // With `darkTheme` true, the status bar colour and icon appearance are left as
                // they were before.
                if (!darkTheme) {
                    window.statusBarColor = AppColors2.white.toArgb()
                    WindowCompat.getInsetsController(window, view)
                        .isAppearanceLightStatusBars = lightStatusBars
                }
                // The navigation bar is set white with light-bar appearance in both themes,
                // regardless of `darkTheme`.
                window.navigationBarColor = AppColors2.white.toArgb()
                WindowCompat.getInsetsController(window, view).isAppearanceLightNavigationBars = true
            }
        }
    }
    // These values replace the LightGray and Default fallbacks for everything inside `content`.
    CompositionLocalProvider(
        LocalAppColors provides colorPalette,
        LocalAppTypography provides typography
    ) {
        // Roles map by name onto palette slots, and several roles share a slot: most on-roles use
        // `shadesWhite`, and `error` and `errorContainer` both use `criticalChristmas100`.
        MaterialTheme(
            colorScheme = ColorScheme(
                primary = colorPalette.raven100,
                onPrimary = colorPalette.shadesWhite,
                primaryContainer = colorPalette.raven10,
                onPrimaryContainer = colorPalette.shadesWhite,
                inversePrimary = colorPalette.shadesWhite,
                secondary = colorPalette.turquoiseMedium,
                onSecondary = colorPalette.shadesWhite,
                secondaryContainer = colorPalette.turquoiseLight,
                onSecondaryContainer = colorPalette.shadesWhite,
                tertiary = colorPalette.turquoiseDark,
                onTertiary = colorPalette.shadesWhite,
                tertiaryContainer = colorPalette.turquoiseLight,
                onTertiaryContainer = colorPalette.shadesWhite,
                background = colorPalette.shadesWhite,
                onBackground = colorPalette.raven100,
                surface = colorPalette.raven10,
                onSurface = colorPalette.raven100,
                surfaceVariant = colorPalette.raven25,
                onSurfaceVariant = colorPalette.raven100,
                surfaceTint = colorPalette.shadesWhite,
                inverseSurface = colorPalette.raven100,
                inverseOnSurface = colorPalette.shadesWhite,
                error = colorPalette.criticalChristmas100,
                onError = colorPalette.shadesWhite,
                errorContainer = colorPalette.criticalChristmas100,
                onErrorContainer = colorPalette.shadesWhite,
                outline = colorPalette.shadesIvory,
                outlineVariant = colorPalette.shadesIvory,
                scrim = colorPalette.raven10
            ), content = content
        )
    }
}

/**
 * Follows the `baseContext` chain and returns the first Activity, or null at a context that is
 * neither; for example, an Activity wrapped in a ContextThemeWrapper is found after one step.
 */
private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
