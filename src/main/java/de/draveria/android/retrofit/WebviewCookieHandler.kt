/*
 * Connects OkHttp's cookie jar to the WebView cookie store so HTTP calls and web pages share
 * cookies. Loading splits the stored header for the URL on ';' and parses each part, skipping
 * unparsable ones. Saving stores each cookie under scheme and host, then flushes.
 */
package de.draveria.android.retrofit

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import webview.WebViewProvider

class WebviewCookieHandler(private val webViewProvider: WebViewProvider) : CookieJar {
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return webViewProvider.onCookieManager {
            getCookie(url.toString())?.takeIf { it.isNotEmpty() }?.split(";")?.mapNotNull {
                Cookie.parse(url, it)
            }
        } ?: emptyList()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        webViewProvider.onCookieManager {
            cookies.forEach {
                setCookie(url.scheme + "://" + url.host, it.toString())
            }
            flush()
        }
    }
}
