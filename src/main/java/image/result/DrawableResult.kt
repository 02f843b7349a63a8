package image.result

import android.graphics.drawable.Drawable
import coil.decode.DataSource

/**
 * An image result that holds a [Drawable].
 *
 * @param drawable The output image.
 * @param isSampled 'true' if the image has been sampled.
 * @param dataSource Where the image was loaded from.
 */
class DrawableResult(
    val drawable: Drawable,
    val isSampled: Boolean,
    val dataSource: DataSource
) : ImageResult() {

    /**
     * Equality covers all three fields, and hashCode mixes the same fields, so any field added
     * here must go into both.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DrawableResult &&
            drawable == other.drawable &&
            isSampled == other.isSampled &&
            dataSource == other.dataSource
    }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + dataSource.hashCode()
        return result
    }
}
