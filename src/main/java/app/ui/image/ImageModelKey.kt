package app.ui.image

import coil.ImageLoader

/**
 * Key made of an image model, the delegate that compares it and the image loader.
 */
class ImageModelKey(
    val model: Any?,
    val equalityDelegate: EqualityDelegate,
    val imageLoader: ImageLoader
) {
    /**
     * Models compare through the delegate and loaders by equals; hashCode mixes the same two
     * parts.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageModelKey) return false
        return equalityDelegate.keysEqual(model, other.model) && imageLoader == other.imageLoader
    }

    override fun hashCode(): Int {
        return equalityDelegate.hashKey(model) * 31 + imageLoader.hashCode()
    }
}
