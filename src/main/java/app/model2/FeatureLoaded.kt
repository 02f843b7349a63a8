package app.model2

/**
 * Related products (the similar products slider) arrived; null keeps the ones shown.
 */
data class FeatureLoaded(val relatedProducts: RelatedProducts?) : PdpAction()
