/*
 * Declares one method that supplies a Coil ImageLoader instance.
 */
package imageloader

import coil.ImageLoader

interface ImageLoaderFactory {
    fun createImageLoader(): ImageLoader
}
