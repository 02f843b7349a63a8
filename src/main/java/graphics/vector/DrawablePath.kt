/*
 * Holds one vector path's geometry together with its fill, stroke and trim settings as an
 * immutable value. Equality and hashing are defined over those settings, so two instances built
 * from the same values compare equal and hash alike. Cap, join and fill type are stored as Int
 * codes and compared and hashed through their own helper functions rather than plain Int
 * operations.
 */
package graphics.vector

import androidx.compose.ui.graphics.h_2
import app.paint.PathBrush
import app.paint.StrokeCapOptions
import app.paint.StrokeJoinOptions

class DrawablePath(
    val name: String,
    val pathData: List<ArComponentImpl>,
    val fillType: Int,
    val fillBrush: PathBrush?,
    val fillAlpha: Float,
    val strokeBrush: PathBrush?,
    val strokeAlpha: Float,
    val strokeWidth: Float,
    val strokeCap: Int,
    val strokeJoin: Int,
    val trimPathStart: Float,
    val trimPathEnd: Float,
    val trimPathOffset: Float,
    val trimPathScale: Float
) : PathNode() {
    /**
     * Compares the cheap scalar fields first and the path command list last, so most mismatches
     * are found before the list is walked.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawablePath) return false
        if (name != other.name) return false
        if (fillBrush != other.fillBrush) return false
        if (fillAlpha != other.fillAlpha) return false
        if (strokeBrush != other.strokeBrush) return false
        if (strokeAlpha != other.strokeAlpha) return false
        if (strokeWidth != other.strokeWidth) return false
        // Cap and join codes are compared through their option helpers instead of with a plain !=.
        if (!StrokeCapOptions.g(strokeCap, other.strokeCap)) return false
        if (!StrokeJoinOptions.g(strokeJoin, other.strokeJoin)) return false
        if (trimPathStart != other.trimPathStart) return false
        if (trimPathEnd != other.trimPathEnd) return false
        if (trimPathOffset != other.trimPathOffset) return false
        if (trimPathScale != other.trimPathScale) return false
        // The fill type code is compared through the h_2 helper, in the same way as cap and join.
        if (!h_2.f(fillType, other.fillType)) return false
        if (pathData != other.pathData) return false
        return true
    }

    /**
     * Combines every field that equals checks, using the usual multiply-by-31 chaining, so paths
     * that are equal always produce the same hash.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + pathData.hashCode()
        // A null brush contributes 0, which keeps null-brush paths hashable.
        result = 31 * result + (fillBrush?.hashCode() ?: 0)
        result = 31 * result + fillAlpha.hashCode()
        result = 31 * result + (strokeBrush?.hashCode() ?: 0)
        result = 31 * result + strokeAlpha.hashCode()
        result = 31 * result + strokeWidth.hashCode()
        result = 31 * result + StrokeCapOptions.h(strokeCap)
        result = 31 * result + StrokeJoinOptions.h(strokeJoin)
        result = 31 * result + trimPathStart.hashCode()
        result = 31 * result + trimPathEnd.hashCode()
        result = 31 * result + trimPathOffset.hashCode()
        result = 31 * result + trimPathScale.hashCode()
        // The fill type is hashed through the same helper family that equals uses to compare it.
        result = 31 * result + h_2.g(fillType)
        return result
    }
}
