/*
 * Action carrying a sku list and the simple product for a color-variant request.
 */
package app.model2

import app.catalog.SimpleProduct

data class GetColorVariants(val skus: List<String>, val simple: SimpleProduct) : PdpAction()
