package app.model2

import app.catalog.AppBanner

/**
 * The app banner arrived; its price details banner is shown on the product.
 */
data class PdpSelectionLoaded(val selection: AppBanner) : PdpAction()
