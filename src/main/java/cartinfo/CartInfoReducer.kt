/*
 * Pure reducer that rebuilds the cart view state from each action. A refresh replaces the stored
 * cart and recomputes the countdown fields from it. A timer tick updates seconds, expiry and
 * highlight against the stored cart. Any other action keeps the stored values.
 */
package cartinfo

import app.cartmodel.CartInfo
import app.core.mvi.Reducer

class CartInfoReducer : Reducer<CartInfoViewState, CartInfoAction> {

    /**
     * A fresh state is built for each action, so cartInfoUpdated and refreshCartInfoInProgress
     * last for one action only: GetCartInfo sets the second, the following CartInfoRefreshed
     * clears it and sets the first, and any later action clears both.
     */
    override fun reduce(state: CartInfoViewState, action: CartInfoAction): CartInfoViewState = CartInfoViewState(
        cartInfo = resolveCartInfo(state, action),
        secondsLeft = resolveSecondsLeft(state, action),
        expired = resolveExpired(state, action),
        highlightTimer = resolveHighlight(state, action),
        cartInfoUpdated = isRefreshAction(action),
        refreshCartInfoInProgress = isGetCartInfoAction(action)
    )

    private fun resolveCartInfo(state: CartInfoViewState, action: CartInfoAction): CartInfo? {
        return when (action) {
            is CartInfoRefreshed -> action.cartInfo
            else -> state.cartInfo
        }
    }

    private fun isRefreshAction(action: CartInfoAction): Boolean {
        return action is CartInfoRefreshed
    }

    private fun resolveSecondsLeft(state: CartInfoViewState, action: CartInfoAction): Int? {
        return when (action) {
            is CartInfoRefreshed -> action.cartInfo.secondsLeft
            is CartInfoTimerTick -> action.seconds.takeIf { it >= 0 }
            else -> state.secondsLeft
        }
    }

    /**
     * On a refresh, a cart with a countdown is expired when it has an expiryTime and secondsLeft
     * at or below 0; a cart without a countdown also needs isRefreshable.
     */
    private fun resolveExpired(state: CartInfoViewState, action: CartInfoAction): Boolean {
        // On a tick, the stored cart expires only once its seconds have run out, as on a refresh.
        return when (action) {
            is CartInfoRefreshed -> if (action.cartInfo.hasCountdown) hasExpiredCountdown(action) else isExpiredCartRefreshable(action)
            is CartInfoTimerTick -> action.seconds <= 0
            else -> state.expired
        }
    }

    private fun resolveHighlight(state: CartInfoViewState, action: CartInfoAction): Boolean {
        return when (action) {
            is CartInfoRefreshed -> action.cartInfo.secondsLeft != null &&
                    action.cartInfo.secondsLeft <= action.cartInfo.highlightSeconds
            is CartInfoTimerTick -> {
                // Ticks reuse highlightSeconds from the last refreshed cart; before any refresh
                // there is no cart, so the result is false.
                state.cartInfo?.let { action.seconds <= it.highlightSeconds } ?: false
            }
            else -> state.highlightTimer
        }
    }

    private fun isGetCartInfoAction(action: CartInfoAction): Boolean {
        return action is GetCartInfo
    }

    private fun hasExpiredCountdown(action: CartInfoRefreshed) =
        action.cartInfo.expiryTime != null && action.cartInfo.secondsLeft != null && action.cartInfo.secondsLeft <= 0

    private fun isExpiredCartRefreshable(action: CartInfoRefreshed) =
        action.cartInfo.secondsLeft != null && action.cartInfo.secondsLeft <= 0 && action.cartInfo.isRefreshable
}
