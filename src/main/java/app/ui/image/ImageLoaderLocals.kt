package app.ui.image

import coil.compose.ImageLoaderProvidableCompositionLocal

/**
 * Composition local that provides the image loader.
 */
val imageLoaderLocal = ImageLoaderProvidableCompositionLocal()
