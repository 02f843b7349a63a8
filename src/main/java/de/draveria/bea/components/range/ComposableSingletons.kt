/*
 * Supplies two shared composable lambdas for range sliders. The first draws a theme-colored track
 * from a RangeSliderState, squashed vertically. The second previews RangeInput with fixed sample
 * arguments inside a column.
 */
package de.draveria.bea.components.range

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import app.theme.CurrentAppTheme

@OptIn(ExperimentalMaterial3Api::class)
internal object ComposableSingletons {
    /**
     * Active track and ticks share one color, and inactive track and ticks share another, so ticks
     * blend into the segment they sit on.
     */
    val rangeSliderContent: @Composable (RangeSliderState) -> Unit = { sliderState ->
        SliderDefaults.Track(
            rangeSliderState = sliderState,
            // Flattens the track to a quarter of its default height
            modifier = Modifier.scale(scaleX = 1f, scaleY = 0.25f),
            colors = SliderDefaults.colors(
                activeTrackColor = CurrentAppTheme.colors.raven100,
                activeTickColor = CurrentAppTheme.colors.raven100,
                inactiveTrackColor = CurrentAppTheme.colors.turquoiseMedium,
                inactiveTickColor = CurrentAppTheme.colors.turquoiseMedium
            )
        )
    }

    /**
     * Passes RangeInput positional sample values and a no-op callback as its last argument, so the
     * preview renders without reacting to changes.
     */
    val rangeSliderPreviewContent: @Composable ColumnScope.() -> Unit = {
        RangeInput(
            Modifier,
            0,
            100,
            10,
            90,
            10,
            {},
        )
    }
}
