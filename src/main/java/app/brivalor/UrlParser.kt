package app.brivalor

import androidx.core.util.PatternsCompat
import text2.withoutTrailingSlash
import text2.withTrailingSlash

class UrlParser {

    fun parseApiUrl(url: String): String? {
        if (url.isEmpty()) return null
        val withScheme = ensureHttps(url.trim())
        val parsed = withScheme.withTrailingSlash()
        if (!isValidUrl(parsed)) return null
        return parsed
    }
    
    fun parseWebUrl(url: String): String? {
        if (url.isEmpty()) return null
        val withScheme = ensureHttps(url.trim())
        val parsed = withScheme.withoutTrailingSlash()
        if (!isValidUrl(parsed)) return null
        return parsed
    }

    private fun ensureHttps(url: String): String {
        // Any input not starting with "https" or "http://" gets the prefix.
        if (!url.startsWith("https") && !url.startsWith("http://")) {
            return "https://$url"
        }
        return url
    }
    private fun isValidUrl(url: String): Boolean {
        // matches() requires the whole string to fit the pattern, not just a part of it.
        return PatternsCompat.WEB_URL.matcher(url).matches()
    }
}
