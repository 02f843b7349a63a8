/*
 * Runs actions on the Android CookieManager, turning any exception into null and logging it only
 * when its message mentions WebView.
 */
package de.draveria.shared.data.retrofit.cookies

import android.webkit.CookieManager
import logging.Logger
import webview.SharedWebViewProvider

class SharedWebViewProviderImpl : SharedWebViewProvider {
    fun <T> onCookieManager(action: CookieManager.() -> T): T? {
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
     * Any() is never null, so a null result can only come from the catch branch, meaning
     * getInstance or the action threw.
     */
    override fun hasWebView() = onCookieManager { Any() } != null
}
