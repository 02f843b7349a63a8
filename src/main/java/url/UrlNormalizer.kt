package url

import androidx.core.util.PatternsCompat

class UrlNormalizer {

    /**
     * Normalize the given string [input] in order to match specific format.
     * - Surrounding whitespace and a single trailing slash are removed.
     * - If [input] begins with neither `'https'` nor `'http://'`, `https://` is put at its beginning.
     * Returns null if the result does not match the URL pattern.
     */
    fun normalizeUrl(input: String): String? {
        // Trim runs first, so a slash followed by spaces still goes, and "a.com//" keeps one
        // slash.
        var url = input.trim().removeSuffix("/")

        if (!url.startsWith("https") && !url.startsWith("http://")) {
            url = "https://$url"
        }

        // The whole prefixed string must match, not just part of it.
        return if (PatternsCompat.WEB_URL.matcher(url).matches()) {
            url
        } else {
            null
        }
    }
}
