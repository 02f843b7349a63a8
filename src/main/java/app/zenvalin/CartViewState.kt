/*
 * Immutable cart screen state, built fresh by CartReducer for each action.
 */
package app.zenvalin

import app.core.mvi.ViewState

data class CartViewState(
    val addToCartInProgress: Boolean = false,
    val addToCartSucceeded: Boolean = false,
    val addOnProductsLink: String? = null,
    val error: Throwable? = null
) : ViewState
