/*
 * Wraps CookieManager.getInstance so that any exception, such as one from a device without
 * WebView, yields null instead of propagating.
 */
package webview.cookies

import android.util.Log
import android.webkit.CookieManager

private const val NO_WEB_VIEW_MESSAGE = "No WebView installed on this device"

class WebViewCookieManagerAccessor : CookieManagerAccessor {
    override fun <T> withCookieManager(action: (CookieManager) -> T): T? =
        try {
            CookieManager.getInstance().let(action)
        } catch (e: Exception) {
            // Only messages mentioning WebView are logged. Any other exception is dropped without
            // a log, and null is still returned.
            e.message.takeIf { it?.contains("WebView") == true }
                ?.also { Log.w("WEBVIEW: ", "$NO_WEB_VIEW_MESSAGE. Exception: $e") }
            null
        }
}
