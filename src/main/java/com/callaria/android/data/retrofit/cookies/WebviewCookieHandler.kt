/*
 * Connects OkHttp's cookie jar to the WebView's CookieManager, so native requests and web pages
 * share one cookie store. Saving writes each cookie under the response's origin and then flushes.
 * Loading first runs a one-time copy of the session cookie to the shop base URL, then reads the
 * cookie string and parses it back into OkHttp cookies.
 */
package com.callaria.android.data.retrofit.cookies

import android.webkit.CookieManager
import de.draveria.shared.domain.deeplink.shop.ShopUrl
import webview.WebViewProvider
import shopurl.ShopUrlProvider
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * CookieJar that keeps its cookies in the WebView's CookieManager.
 */
class WebviewCookieHandler(
    private val webViewProvider: WebViewProvider,
    private val shopUrlProvider: ShopUrlProvider,
) : CookieJar {
    /**
     * Formats expiry dates in GMT with English day and month names.
     */
    private val dateFormat = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'GMT'", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        webViewProvider.onCookieManager {
            cookies.forEach { cookie ->
                setCookie("${url.scheme}://${url.host}", cookie.toString())
            }
            flush()
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val encodedUrl = encodeUrl(url)
        return webViewProvider.onCookieManager {
            // Migration runs before the read, so a freshly copied session cookie appears in the
            // returned list.
            migrateCookieIfNeeded(this, url)
            getCookie(encodedUrl)?.let {
                parseCookies(url, it)
            }
        } ?: listOf()
    }

    /**
     * Copies the session cookie to the shop's base URL once and marks this with a migration cookie.
     */
    private fun migrateCookieIfNeeded(cookieManager: CookieManager, url: HttpUrl) {
        val baseUrlCookie = "${url.scheme}://${url.host}"
        val cookie = cookieManager.getCookie(encodeUrl(url))
        val shopUrl = shopUrlProvider.getUrl(ShopUrl.WEB_BASE)
        val currentShopUrl = shopUrlProvider.currentUrl()

        // True when the current shop URL starts with the base URL; false when there is no current
        // URL.
        val languageNotSet = currentShopUrl?.startsWith(shopUrl) ?: false

        val didMigrationHappen = cookie?.contains("didAndroidWestwingNowCookieMigration=1") ?: false
        // The request origin must equal the base URL string exactly, so a base URL with a trailing
        // slash never matches.
        if (shopUrl == baseUrlCookie && languageNotSet && !didMigrationHappen) {
            val expiresSuffix = buildExpiresSuffix()

            findSessionCookieValue(cookieManager, url)?.let {
                cookieManager.setCookie(baseUrlCookie, it + expiresSuffix)
            }

            // The marker is set even when no session cookie was found, so the copy is not
            // attempted again.
            cookieManager.setCookie(baseUrlCookie, "didAndroidWestwingNowCookieMigration=1" + expiresSuffix)

            cookieManager.flush()
        }
    }

    /**
     * Rebuilds a parsed cookie field by field; expiry is copied only for persistent cookies.
     */
    private fun copyCookie(cookie: Cookie) = Cookie.Builder()
        .name(cookie.name)
        .value(cookie.value)
        .domain(cookie.domain)
        .path(cookie.path)
        .apply {
            if (cookie.persistent) {
                expiresAt(cookie.expiresAt)
            }
            if (cookie.secure) {
                secure()
            }
            if (cookie.httpOnly) {
                httpOnly()
            }
        }
        .build()

    /**
     * Builds an expires attribute one year from now, which is appended to the cookies the
     * migration sets.
     */
    private fun buildExpiresSuffix(): String = Calendar.getInstance().let {
        it.time = Date()
        it.add(Calendar.YEAR, 1)
        "; expires=${dateFormat.format(it.time)};"
    }

    /**
     * Replaces encoded spaces with underscores, e.g. /a%20b becomes /a_b.
     */
    private fun encodeUrl(url: HttpUrl): String =
        url.toString().replace("%20", "_")

    private fun findSessionCookieValue(cookieManager: CookieManager, url: HttpUrl): String? {
        // Treats as the session cookie the first cookie whose name is exactly 32 letters or
        // digits, looked up at the provider's cookie path, and returns the whole trimmed
        // name=value pair.
        val regex = Regex("[a-zA-Z0-9]{32}")

        return cookieManager.getCookie(
            encodeUrl(url.newBuilder().encodedPath(shopUrlProvider.cookiePath()).build())
        )?.split(";")
            ?.find { regex.matches(it.trim().substringBefore("=", "")) }
            ?.trim()
    }

    private fun parseCookies(url: HttpUrl, cookiesString: String): List<Cookie> {
        return if (cookiesString.isNotEmpty()) {
            // Splits on semicolons, drops trailing empty pieces and skips any piece that OkHttp
            // cannot parse.
            cookiesString.split(";".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
                .mapNotNull { cookieValue ->
                    Cookie.parse(url, cookieValue)?.let { copyCookie(it) }
                }
        } else {
            emptyList()
        }
    }
}
