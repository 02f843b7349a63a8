package app.cart2

/**
 * URL utility with a fluent builder and helper methods.
 *
 * Encapsula a criação, limpeza e manipulação de URLs.
 */
interface UrlBuilder2 {

    /**
     * Fluent Builder API.
     * Permite construir URLs.
     */
    val baseUrl: String
    /**
     * Builder methods return UrlBuilder2 so calls can be chained; the helpers below take the URL
     * explicitly instead.
     */
    fun replaceBaseUrl(url: String, newBaseUrl: String = ""): UrlBuilder2
    fun removeQueryParam(key: String): UrlBuilder2
    fun addQueryParams(params: Map<String, String?>): UrlBuilder2
    fun addQueryParam(key: String, value: String?): UrlBuilder2
    fun reset(): UrlBuilder2

    // --- HELPER METHODS ---

    fun getQueryParams(url: String): Map<String, String>
    fun getQueryParamKeys(url: String): List<String>
    fun getQueryParam(url: String, param: String): String?
    fun removeQueryParams(url: String): String
    fun normalize(url: String): String
    fun getPath(url: String): String
    fun stripQuery(url: String): String
    /**
     * allowed is a single String rather than a collection of keys.
     */
    fun keepQueryParams(url: String, allowed: String): String
}
