/*
 * Supplies an EqualityDelegate so that two separately built ImageRequest objects count as the same
 * key when the members listed here match. hashKey and keysEqual read the same members, which keeps
 * equal requests hashing alike. A member added to one method must also be added to the other.
 */
package app.ui.image

import coil.request.ImageRequest

/**
 * Compares ImageRequest models by a fixed set of twenty members; any other model uses its own hashCode and
 * equals.
 */
val delegate: EqualityDelegate = object : EqualityDelegate {
    override fun hashKey(model: Any?): Int {
        // Models that are not requests use their own hashCode; in Kotlin, hashCode on null returns
        // 0.
        if (model !is ImageRequest) return model.hashCode()

        // Builds the hash with the usual multiply-by-31 chain; each nullable member adds 0 when it
        // is null.
        var result = model.context.hashCode()
        result = 31 * result + model.data.hashCode()
        result = 31 * result + (model.placeholderMemoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (model.memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (model.diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + model.bitmapConfig.hashCode()
        result = 31 * result + (model.colorSpace?.hashCode() ?: 0)
        result = 31 * result + model.transformations.hashCode()
        result = 31 * result + model.headers.hashCode()
        result = 31 * result + model.allowConversionToBitmap.hashCode()
        result = 31 * result + model.allowHardware.hashCode()
        result = 31 * result + model.allowRgb565.hashCode()
        result = 31 * result + model.premultipliedAlpha.hashCode()
        result = 31 * result + model.memoryCachePolicy.hashCode()
        result = 31 * result + model.diskCachePolicy.hashCode()
        result = 31 * result + model.networkCachePolicy.hashCode()
        result = 31 * result + model.sizeResolver.hashCode()
        result = 31 * result + model.scale.hashCode()
        result = 31 * result + model.precision.hashCode()
        result = 31 * result + model.parameters.hashCode()
        return result
    }

    override fun keysEqual(model: Any?, other: Any?): Boolean {
        // Identity shortcut, which also covers two nulls.
        if (model === other) return true

        // If either model is not a request, the plain equals result decides.
        if (model !is ImageRequest || other !is ImageRequest) return model == other
        // bitmapConfig, the three cache policies, scale and precision are enums, so comparing them
        // with === gives the same result as equals; all other members use equals.
        return model.context == other.context
                && model.data == other.data
                && model.placeholderMemoryCacheKey == other.placeholderMemoryCacheKey
                && model.memoryCacheKey == other.memoryCacheKey
                && model.diskCacheKey == other.diskCacheKey
                && model.bitmapConfig === other.bitmapConfig
                && model.colorSpace == other.colorSpace
                && model.transformations == other.transformations
                && model.headers == other.headers
                && model.allowConversionToBitmap == other.allowConversionToBitmap
                && model.allowHardware == other.allowHardware
                && model.allowRgb565 == other.allowRgb565
                && model.premultipliedAlpha == other.premultipliedAlpha
                && model.memoryCachePolicy === other.memoryCachePolicy
                && model.diskCachePolicy === other.diskCachePolicy
                && model.networkCachePolicy === other.networkCachePolicy
                && model.sizeResolver == other.sizeResolver
                && model.scale === other.scale
                && model.precision === other.precision
                && model.parameters == other.parameters
    }
}
