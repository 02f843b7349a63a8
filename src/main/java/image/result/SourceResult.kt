package image.result

import coil.decode.DataSource
import coil.decode.ImageSource

/**
 * An image result that holds an image source.
 *
 * @param source The image source.
 * @param mimeType The mime type of the source, if known.
 * @param dataSource Where the image was loaded from.
 */
class SourceResult(
    val source: ImageSource,
    val mimeType: String?,
    val dataSource: DataSource
) : ImageResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SourceResult &&
            source == other.source &&
            mimeType == other.mimeType &&
            dataSource == other.dataSource
    }

    /**
     * A null mimeType adds 0 to the hash; equals compares the same three fields, so keep both in
     * step.
     */
    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + dataSource.hashCode()
        return result
    }
}
