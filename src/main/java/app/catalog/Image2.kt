/*
 * Describes an image by path and pixel size, exposes its height-to-width ratio, and compares
 * images by all three values. Image2 is another name for the same class.
 */
package app.catalog

typealias Image2 = Image

class Image(
    val path: String,
    val width: Int,
    val height: Int
) {
    val aspectRatio: Float
        get() = if (width == 0) 0f else height.toFloat() / width

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Image) return false

        if (path != other.path) return false
        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "Image(path=$path, width=$width, height=$height)"
    }

    companion object Factory {
        /**
         * Builds an image from a path alone and fills in fixed default dimensions.
         */
        fun create(path: String): Image {
            val defaultWidth = 525
            val defaultHeight = 725
            return Image(path, width = defaultWidth, height = defaultHeight)
        }
    }
}
