/*
 * Reduces cart actions to a view state.
 */
package app.zenvalin

import com.callaria.android.domain.cart.AddToCart
import app.core.mvi.Reducer

class CartReducer : Reducer<CartViewState, CartAction> {

    /**
     * The previous state is ignored, so each field comes from the current action alone. An action
     * that matches nothing, such as Idle, yields false, false, null, null.
     */
    override fun reduce(
        state: CartViewState,
        action: CartAction
    ) = CartViewState(
        addToCartInProgress = action.isAddToCart(),
        addToCartSucceeded = action.isAddOnsLoaded(),
        addOnProductsLink = action.extractAddOnsLink(),
        error = action.extractError()
    )

    private fun CartAction.isAddToCart(): Boolean {
        return this is AddToCart
    }

    private fun CartAction.isAddOnsLoaded(): Boolean {
        return this is AddOnsLinkLoaded
    }

    private fun CartAction.extractAddOnsLink(): String? {
        // A blank link becomes null, so AddOnsLinkLoaded with "" still sets addToCartSucceeded
        // true but leaves addOnProductsLink null.
        return (this as? AddOnsLinkLoaded)?.addOnsLink.takeIf { !it.isNullOrEmpty() }
    }

    private fun CartAction.extractError(): Throwable? {
        return (this as? ShowError)?.error
    }

}
