/*
 * Groups the bridge actions into count refreshes and message displays. Only the cart refresh
 * carries a number, while a message carries its text and type. Because the hierarchy is sealed, a
 * delegate's when expression can cover every case.
 */
package webbridge

import de.draveria.android.dragonfly.domain.entities.cart.MessageType

/**
 * Actions that [WebBridge] passes on to its [WebBridgeDelegate].
 */
sealed class WebViewBridgeAction {
    sealed class CountRefreshAction : WebViewBridgeAction() {
        data class RefreshCartCount(val count: Int) : CountRefreshAction()
        data object RefreshWishlistCount : CountRefreshAction()
    }

    sealed class DisplayMessageAction : WebViewBridgeAction() {
        data class DisplayMessage(
            val text: String,
            val type: MessageType
        ) : DisplayMessageAction()
    }
}
