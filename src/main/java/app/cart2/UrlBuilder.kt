package app.cart2

/**
 * Reads the parts of a URL and builds a URL from a base with query parameters.
 */
interface UrlBuilder {
    fun encodeUrl(url: String, allowed: String): String
    fun getParameters(url: String): Map<String, String>
    fun getParameter(url: String, param: String): String?
    fun setBaseUrl(url: String, newBaseUrl: String): UrlBuilder
    fun build(): String
    fun getHost(url: String): String
    fun addParameter(key: String, value: String): UrlBuilder
    fun addParameters(params: Map<String, String>): UrlBuilder
    fun removeParameter(key: String): UrlBuilder
    fun removeFilterParameters(): UrlBuilder
    fun getHostPart(url: String): String?
    fun getPathSegments(url: String): List<String>
    fun getPath(url: String): String
}
