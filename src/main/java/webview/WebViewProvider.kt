package webview

import android.webkit.CookieManager

/**
 * Access to the WebView's cookie store, where a WebView can be had.
 */
interface WebViewProvider {
    fun <T> onCookieManager(action: CookieManager.() -> T): T?
    fun hasWebView(): Boolean
}
