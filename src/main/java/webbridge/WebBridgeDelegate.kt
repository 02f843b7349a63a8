/*
 * Receives each action that WebBridge produces from the page's calls.
 */
package webbridge

interface WebBridgeDelegate {
    fun dispatch(webViewBridgeAction: WebViewBridgeAction)
}
