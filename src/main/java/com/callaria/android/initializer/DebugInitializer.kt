/*
 * When the config reports debug enabled, initializes and starts DebugTools with the application,
 * then turns on WebView content debugging through the provider's cookie manager callback;
 * otherwise it does nothing.
 */
package com.callaria.android.initializer

import android.app.Application
import android.webkit.WebView
import config.ConfigWrapper
import debug.DebugTools
import app.init.AppInitializer
import webview.WebViewProvider

class DebugInitializer(
    private val configWrapper: ConfigWrapper,
    private val webViewProvider: WebViewProvider,
) : AppInitializer {

    override fun initialize(application: Application) {
        if (configWrapper.isDebugEnabled()) {
            DebugTools.init(application)
            DebugTools.start()
            webViewProvider.onCookieManager { WebView.setWebContentsDebuggingEnabled(true) }
        }
    }
}
