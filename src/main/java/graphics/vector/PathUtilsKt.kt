/*
 * Provides shared defaults and small helpers for building vector paths. These cover the default
 * stroke, fill and blend values, a color comparison, an emptiness test for brushes, and the
 * parsing of path strings into command lists.
 */
package graphics.vector

import androidx.compose.ui.graphics.h_2
import app.paint.Brush
import app.paint.Color
import app.paint.FillType
import app.paint.SolidColor
import app.paint.StrokeCapOptions
import app.paint.StrokeJoinOptions

val emptyPaths = emptyList<ArComponentImpl>()
val defaultStrokeCap: Int = StrokeCapOptions.a()
val defaultStrokeJoin: Int = StrokeJoinOptions.b()
private val defaultFillType: Int = FillType.z()
private val defaultColor: Long = Color.f()
val defaultBlendMode: Int = h_2.b()

/**
 * Compares only the three values that Color.t, Color.s and Color.q extract from each packed color.
 */
internal fun isSameColor(color1: Long, color2: Long): Boolean {
    return Color.t(color1) == Color.t(color2) &&
        Color.s(color1) == Color.s(color2) &&
        Color.q(color1) == Color.q(color2)
}

/**
 * A solid color counts as empty when its value matches either of two FillType constants. Any other
 * non-null brush is never empty, and null always is.
 */
internal fun isEmptyBrush(brush: Brush?): Boolean {
    return if (brush is SolidColor) {
        (FillType.E(brush.b(), FillType.z()) || FillType.E(brush.b(), FillType.B()))
    } else {
        brush == null
    }
}

/**
 * Null input returns the shared emptyPaths list instead of allocating a new one.
 */
fun parsePathData(pathStr: String?): List<ArComponentImpl> {
    return if (pathStr == null) {
        emptyPaths
    } else {
        ArFeedbackFormOverlaySubcomponentImpl().a(pathStr).d()
    }
}
