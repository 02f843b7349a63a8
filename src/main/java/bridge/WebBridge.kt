package bridge

import webmessage.WebMessageAction

/**
 * Receives the actions that ShopWebBridgeInterface maps from the shop page's messages.
 */
interface WebBridge {
    fun onWebBridgeAction(webBridgeAction: WebMessageAction)
}
