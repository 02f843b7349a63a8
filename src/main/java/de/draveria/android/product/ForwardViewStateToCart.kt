/*
 * Holds a fragment and a view state, and passes the state to addToCart when invoked.
 */
package de.draveria.android.product

import app.productdetail.ProductDetailsViewState

internal class ForwardViewStateToCart(
    private val fragment: ProductDetailsFragment,
    private val viewState: ProductDetailsViewState
) : () -> Unit {
    override fun invoke() {
        fragment.addToCart(viewState)
    }
}
