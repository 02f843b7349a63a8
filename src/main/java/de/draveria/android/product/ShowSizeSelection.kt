/*
 * Opens the fragment's size selection with all product variants, preselecting the product's size
 * only when the view state already has a selected size.
 */
package de.draveria.android.product

import de.draveria.domain.entities.product.Product
import app.productdetail.ProductDetailsViewState

internal class ShowSizeSelection(
    private val fragment: ProductDetailsFragment,
    private val product: Product,
    private val viewState: ProductDetailsViewState
) : () -> Unit {
    override fun invoke() {
        fragment.showSizeSelection(
            product.variants,
            if (viewState.selectedSize != null) product.productSize else null
        )
    }
}
