/*
 * Holds an image URL with its pixel size and derives ratios and area from it, guarding zero
 * dimensions instead of dividing by them.
 */
package de.draveria.domain.entities

data class Image(
    val url: String,
    val width: Int,
    val height: Int
) {
    val heightToWidthRatio: Float
        get() = if (width != 0)
            height / width.toFloat()
        else 0.0f

    /**
     * Area in pixels, or -1 when a side is zero, so no TABLET_SIZES entry can match.
     */
    fun size() = if (width != 0 && height != 0) {
        width * height
    } else {
        -1
    }

    fun imageRatio(): Float? {
        return if (width != 0 && height != 0) {
            width / height.toFloat()
        } else null
    }

    fun isPortrait() = width < height

    /**
     * Compares area only, so any shape whose pixel count hits an entry counts.
     */
    fun isThreeByOneImage() = TABLET_SIZES.contains(size())

    companion object {
        val TABLET_SIZES = hashSetOf(
            STANDARD,
            SMALL,
            TALL,
            EXTRA_TALL
        )

        private const val STANDARD = 1413024
        private const val SMALL = 787200
        private const val TALL = 1968000
        private const val EXTRA_TALL = 2361600
    }
}
