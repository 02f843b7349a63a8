package image.result

/**
 * Base type of the image results [DrawableResult] and [SourceResult].
 */
sealed class ImageResult
