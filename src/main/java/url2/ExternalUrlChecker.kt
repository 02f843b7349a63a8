/*
 * Matches a URL when, with its http and https schemes removed, it starts with the resolver's host
 * suffix but not with its host followed by a slash. A null suffix never matches.
 */
package url2

import app.deeplink3.DeeplinkMatcher
import host.HostResolver

class ExternalUrlChecker(
    private val hostResolver: HostResolver
): DeeplinkMatcher {
    override fun matches(url: String): Boolean {
        val suffix = hostResolver.hostSuffix ?: return false
        val host = hostResolver.host
        val cleanedUri = url
            .replace("https://", "")
            .replace("http://", "")
        return when {
            cleanedUri.startsWith("$host/") -> false
            cleanedUri.startsWith(suffix) -> true
            else -> false
        }
    }
}
