package scrolling

import lazylayout.ScrollMeasureScope
import androidx.compose.foundation.gestures.Orientation
import unit.SizeUtils

/** Returns the viewport size along the given scroll orientation. */
fun ScrollMeasureScope.mainAxisSize(orientation: Orientation) =
    if (orientation == Orientation.Vertical) {
        // Vertical scrolling measures height; every other orientation falls back to width.
        SizeUtils.height(viewportSize)
    } else {
        SizeUtils.width(viewportSize)
    }
