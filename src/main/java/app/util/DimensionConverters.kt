/*
 * Converts pixel values to Dp with the current composition's screen density, so both helpers must
 * be called during composition.
 */
package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

/**
 * Uses only the x coordinate; y is ignored.
 */
@Composable
fun Offset.xAsPaddingValue(): Dp {
    val density = LocalDensity.current
    return with(density) { x.toDp() }
}

@Composable
fun Int.pxToDp(): Dp {
    val density = LocalDensity.current
    return with(density) { this@pxToDp.toDp() }
}
