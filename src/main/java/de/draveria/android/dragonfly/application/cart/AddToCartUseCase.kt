/*
 * Adds a main product variant to the cart through BundleCart.addBundle and returns that Result as
 * is.
 */
package de.draveria.android.dragonfly.application.cart

import bundle.BundleCart
import de.draveria.android.dragonfly.domain.entities.product.SelectedBundleProduct

class AddToCartUseCase(private val repository: BundleCart) {
    /**
     * A null bundle product is passed on unchanged.
     */
    suspend fun addToCart(mainProductVariantId: String, selectedBundleProduct: SelectedBundleProduct?): Result<Unit> {
        return repository.addBundle(mainProductVariantId, selectedBundleProduct)
    }
}
