/*
 * Looks up product variants by handle through the pricing repository and returns its result
 * unchanged.
 */
package de.draveria.android.dragonfly.application.product

import app.product.ProductPricing

class GetProductUseCase(
    private val repository: ProductPricing
) {
    suspend operator fun invoke(handle: String) =
        repository.getProductVariants(handle)
}
