/*
 * Lets OkHttp read and write cookies through the cookie store reached via the injected provider.
 * loadForRequest fetches the cookie string for a normalized URL, splits it into name=value pairs
 * and parses each one into a rebuilt Cookie, returning an empty list when the block yields null.
 * saveFromResponse stores each response cookie under the URL's scheme and host, then flushes.
 */
package de.draveria.android.dragonfly.infrastructure.webview

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import webview.WebViewProvider as CookieManagerAccessor

class WebviewCookieHandler(
    private val webViewProvider: CookieManagerAccessor
) : CookieJar {

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val replacedUrl = normalizeUrl(url)
        return webViewProvider.onCookieManager {
            getCookie(replacedUrl)?.let { cookieString ->
                parseCookiesForUrl(url, cookieString)
            }
        } ?: listOf()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        webViewProvider.onCookieManager<Unit> {
            cookies.forEach { cookie ->
                setCookie("${url.scheme}://${url.host}", cookie.toString())
            }
            flush()
        }
    }

    private fun parseCookiesForUrl(url: HttpUrl, cookiesString: String): List<Cookie> {
        val cookies = mutableListOf<Cookie>()

        if (cookiesString.isNotEmpty()) {
            // For "a=1;b=2;" the split gives "a=1", "b=2" and a trailing empty piece, which
            // dropLastWhile removes; pairs that Cookie.parse rejects are skipped.
            val keyValuePairs = cookiesString.split(";".toRegex())
            keyValuePairs
                .dropLastWhile { keyValuePair -> keyValuePair.isEmpty() }
                .toTypedArray()
                .forEach { keyValuePair ->
                    val cookie = Cookie.parse(url, keyValuePair)
                    if (cookie != null) {
                        cookies.add(copyCookie(cookie))
                    }
                }
        }

        return cookies
    }

    // Rebuilds the cookie from its attributes
    private fun copyCookie(cookie: Cookie): Cookie {
        val newCookieBuilder = Cookie.Builder()
            .name(cookie.name)
            .value(cookie.value)
            .domain(cookie.domain)
            .path(cookie.path)

        // A non-persistent cookie gets no expiry, so its copy stays a session cookie.
        if (cookie.persistent) {
            newCookieBuilder.expiresAt(cookie.expiresAt)
        }

        if (cookie.secure) {
            newCookieBuilder.secure()
        }

        if (cookie.httpOnly) {
            newCookieBuilder.httpOnly()
        }

        return newCookieBuilder.build()
    }

    // Replaces encoded spaces so the URL can be used as a cookie key
    private fun normalizeUrl(url: HttpUrl) =
        url.toString().replace("%20", "_")
}
