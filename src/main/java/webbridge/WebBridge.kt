/*
 * Exposes methods that JavaScript in a WebView can call. Each method turns its JSON string into a
 * typed WebViewBridgeAction for the delegate. Decoding errors are caught and logged, so a
 * malformed payload is dropped instead of throwing back into the page.
 */
package webbridge

import android.webkit.JavascriptInterface
import de.draveria.android.dragonfly.domain.entities.cart.CartCount
import de.draveria.android.dragonfly.domain.entities.cart.DisplayMessagePayload
import kotlinx.serialization.json.Json
import logging.Logger

class WebBridge(private val webBridgeDelegate: WebBridgeDelegate) {

    companion object

    /**
     * The JSON is decoded into a DisplayMessagePayload, and its message and type are forwarded
     * together. Any exception, including one thrown by the delegate, is logged as a decoding
     * error.
     */
    @JavascriptInterface
    fun displayMessage(jsonPayload: String) {
        try {
            val payload = Json.decodeFromString<DisplayMessagePayload>(jsonPayload)
            webBridgeDelegate.dispatch(
                    WebViewBridgeAction.DisplayMessageAction.DisplayMessage(
                            payload.message,
                            payload.messageType
                    )
            )
        } catch (e: Exception) {
            Logger.log("displayMessage payload decoding error")
        }
    }

    /**
     * A payload must decode as a CartCount. Only its count is forwarded; invalid JSON dispatches
     * nothing.
     */
    @JavascriptInterface
    fun refreshCartCount(jsonPayload: String) {
        try {
            val cartCount = Json.decodeFromString<CartCount>(jsonPayload)
            webBridgeDelegate.dispatch(WebViewBridgeAction.CountRefreshAction.RefreshCartCount(cartCount.count))
        } catch (e: Exception) {
            Logger.log("refreshCartCount payload decoding error")
        }
    }

    @JavascriptInterface
    fun refreshWishlistCount(jsonPayload: String) {
        // The payload is ignored; only the refresh itself is signalled
        webBridgeDelegate.dispatch(WebViewBridgeAction.CountRefreshAction.RefreshWishlistCount)
    }
}
