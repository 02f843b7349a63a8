/*
 * Extends the product row callbacks with no-op hooks for SKU addition and removal.
 */
package promotion

interface SkuActionListener : ProductRowInterface {
    fun onSkuAdded(sku: String) {}
    fun onSkuRemoved(sku: String) {}
}
