/*
 * Matches a URL only when its host is one of two Klarna hosts, compared ignoring case.
 */
package klarna

import android.net.Uri
import deeplink.DeeplinkMatcher

class KlarnaUrlChecker : DeeplinkMatcher {
    override fun matches(url: String): Boolean {
        // A URL with no host, such as a bare path, never matches.
        val host = Uri.parse(url).host ?: return false

        return host.equals("www.klarna.com", ignoreCase = true) || host.equals("cdn.klarna.com", ignoreCase = true)
    }

    companion object
}
