/*
 * Runs a block on the platform CookieManager and turns any exception into null, logging a warning
 * only when the message mentions WebView.
 */
package com.callaria.android.data.retrofit.cookies

import android.webkit.CookieManager
import timber.log.Timber
import webview.WebViewProvider

class WebViewProviderImpl : WebViewProvider {

  override fun <T> onCookieManager(action: CookieManager.() -> T): T? =
    try {
      CookieManager.getInstance().action()
    } catch (e: Exception) {
      if (e.message?.contains("WebView") == true) {
        Timber.w("No WebView installed on this device. Exception: $e")
      }
      null
    }

  /**
   * Any() is never null, so a null result here can only mean that getInstance or the block threw.
   */
  override fun hasWebView(): Boolean =
    onCookieManager { Any() } != null
}
