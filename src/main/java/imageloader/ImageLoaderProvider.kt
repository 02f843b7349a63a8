/*
 * Lazily builds one shared Coil ImageLoader and caches it. The loader comes from the factory
 * field, otherwise from an application context that implements ImageLoaderFactory, otherwise from
 * coil.c_2.a(context); the factory field is cleared afterwards.
 */
package imageloader

import android.content.Context
import coil.ImageLoader

object ImageLoaderProvider {
    private var imageLoader: ImageLoader? = null
    private var factory: ImageLoaderFactory? = null

    @JvmStatic
    fun getImageLoader(context: Context): ImageLoader = imageLoader ?: loadImageLoader(context)

    @Synchronized
    private fun loadImageLoader(context: Context): ImageLoader {
        // Recheck under the lock, so callers that raced past the unsynchronized fast path reuse
        // the first loader instead of building another.
        imageLoader?.let { return it }
        val imageLoaderFactory = factory
        val imageLoader = imageLoaderFactory?.createImageLoader()
            ?: (context.applicationContext as? ImageLoaderFactory)?.createImageLoader()
            ?: coil.c_2.a(context)
        factory = null
        this.imageLoader = imageLoader
        return imageLoader
    }
}
