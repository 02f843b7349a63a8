/*
 * Immutable snapshot that the reducer rebuilds whole on every action; the defaults describe the
 * state before any cart info arrives.
 */
package cartinfo

import app.cartmodel.CartInfo
import app.core.mvi.ViewState

data class CartInfoViewState(
    val cartInfo: CartInfo? = null,
    val secondsLeft: Int? = null,
    val expired: Boolean = false,
    val highlightTimer: Boolean = false,
    val cartInfoUpdated: Boolean = false,
    val refreshCartInfoInProgress: Boolean = false,
) : ViewState
