package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import o0.g_2

@Composable
fun g_2.xAsPaddingValue(): Float {
    val density = LocalDensity.current
    return density.E(x)
}

/**
 * This must run inside composition because the density comes from LocalDensity.
 */
@Composable
fun Int.pxToDp(): Float {
    val density = LocalDensity.current
    return density.D(this)
}
