/*
 * Provides a Modifier extension that pads content below the status bar and falls back to a fixed
 * dimension resource when the window reports no status bar inset.
 */
package de.draveria.android.dragonfly.ui.utils.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import de.draveria.bea.components.util.conditional
import resources.DimenResources

/**
 * Applies the status bar padding and, when the status bar inset is zero,
 * a fallback top padding instead.
 */
@Composable
fun Modifier.statusBarTopPaddingWithFallback(): Modifier {
    // Inset in whole pixels; it is only compared against zero below.
    val statusBarSize = WindowInsets.statusBars.getTop(LocalDensity.current)
    val minStatusBarSizeFallback = dimensionResource(DimenResources.statusBarFallbackHeight)

    return this.statusBarsPadding().conditional(
        statusBarSize.dp == 0.dp,
        {
            // With a zero inset statusBarsPadding adds nothing, so this padding is the only top
            // offset.
            padding(top = minStatusBarSizeFallback)
        }
    )
}
