/*
 * Implements WebViewProvider by running actions on the Android CookieManager; any exception
 * becomes null, and is logged only when its message mentions WebView.
 */
package de.draveria.shared.data.retrofit.cookies

import android.webkit.CookieManager
import logging.Logger
import webview.WebViewProvider

class WebViewProviderImpl : WebViewProvider {

    override fun <T> onCookieManager(action: CookieManager.() -> T): T? {
        return try {
            val cookieManager = CookieManager.getInstance()
            action(cookieManager)
        } catch (ex: Exception) {
            // CookieManager fails when the device has no WebView
            ex.message?.takeIf { message ->
                message.contains("WebView")
            }?.also {
                Logger.log("No WebView installed on this device. Exception: $ex")
            }
            null
        }
    }

    /**
     * The lambda returns a non-null Any, so null signals the catch path.
     */
    override fun hasWebView() = onCookieManager { Any() } != null
}
