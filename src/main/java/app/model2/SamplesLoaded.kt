package app.model2

import app.catalog.ProductFabricSamplesData

/**
 * The product's fabric samples arrived; null keeps the ones shown.
 */
data class SamplesLoaded(val fabricSamples: ProductFabricSamplesData?) : PdpAction()
