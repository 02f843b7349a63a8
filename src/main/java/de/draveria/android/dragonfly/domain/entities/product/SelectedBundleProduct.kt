/*
 * Pairs a BundleProduct with the quantity selected for it.
 */
package de.draveria.android.dragonfly.domain.entities.product

data class SelectedBundleProduct(val bundleProduct: BundleProduct, val quantity: Int)
