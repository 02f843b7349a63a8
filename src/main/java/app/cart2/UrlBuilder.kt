package app.cart2

import android.net.Uri

/**
 * Reads the parts of a URL.
 */
class UrlBuilder {
    fun getHostPart(url: String): String? = Uri.parse(url).host

    fun getPath(url: String): String = Uri.parse(url).path.orEmpty()
}
