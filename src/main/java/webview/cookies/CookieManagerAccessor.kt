/*
 * Runs a callback against the platform CookieManager, returning null when that fails.
 */
package webview.cookies

import android.webkit.CookieManager

interface CookieManagerAccessor {
    fun <T> withCookieManager(action: (CookieManager) -> T): T?
}
