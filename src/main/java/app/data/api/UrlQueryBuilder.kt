/*
 * Parses and rewrites urls through one shared Uri.Builder. setBaseUrl must run first because it
 * creates that builder, which build() and every query edit use. Each query edit reads the current
 * url back into a map, changes the map, clears the query and re-appends every pair.
 */
package app.data.api

import android.net.Uri
import config.ConfigWrapper as LoginForm
import urls.UrlBuilder
import app.cart2.UrlNormalizer

class UrlQueryBuilder(private val configWrapper: LoginForm) : UrlNormalizer {

    /**
     * Calling build or any query editor before setBaseUrl throws, since this is assigned only
     * there.
     */
    private lateinit var builder: Uri.Builder

    /**
     * Escaped ampersands are turned back into plain ones first, so a=1&amp;b=2 parses as
     * parameters a and b.
     */
    private fun parseUrl(url: String): Uri = Uri.parse(url.replace("&amp;", "&"))

    override fun setBaseUrl(url: String, newBaseUrl: String): UrlBuilder = apply {
        builder = parseUrl(url).buildUpon()
        // When the new base has no authority, the builder keeps the original url's scheme and
        // host.
        val targetBase = Uri.parse(newBaseUrl) ?: return this
        val hostAndPort = targetBase.authority ?: return this
        builder.scheme(targetBase.scheme).authority(hostAndPort)
    }

    override fun build(): String = builder.build().toString()

    override fun getQueryParams(url: String): Map<String, String> =
        parseUrl(url).run {
            // Only the first value for each name is kept, and empty values are dropped, so ?a=&b=2
            // gives {b=2}.
            queryParameterNames.associate { it to (getQueryParameter(it) ?: "") }.filter { it.value.isNotEmpty() }
        }

    override fun removeQueryParam(key: String): UrlBuilder = apply {
        // Rebuilding keeps the parameter order but loses empty-valued and repeated parameters.
        val queryParams = (getQueryParams(build()) as MutableMap<String, String>).apply { remove(key) }
        builder.clearQuery()
        queryParams.forEach { (newKey, newValue) -> builder.appendQueryParameter(newKey, newValue) }
    }

    override fun addQueryParam(key: String, value: String): UrlBuilder = apply {
        val queryParams = (getQueryParams(build()) as MutableMap<String, String>).apply { set(key, value) }
        builder.clearQuery()
        queryParams.forEach { (newKey, newValue) -> builder.appendQueryParameter(newKey, newValue) }
    }

    override fun removeFacetSortParams(): UrlBuilder = apply {
        val queryParams = getQueryParams(build()) as MutableMap<String, String>
        // These are substring matches, so keys such as sort_by or facet_color are removed too.
        val clearedQueryParams = queryParams.filterKeys {
            !it.contains("facet_") && !it.contains("sort") && !it.contains("order")
        }
        builder.clearQuery()
        clearedQueryParams.forEach { (newKey, newValue) -> builder.appendQueryParameter(newKey, newValue) }
    }

    override fun addQueryParams(params: Map<String, String>): UrlBuilder = apply {
        // Each entry goes through addQueryParam, so the query is reparsed once per entry.
        params.forEach { (key, value) -> addQueryParam(key, value) }
    }
    /**
     * Returns the first dot-separated label of the host, so stage.shop.com gives stage. Returns
     * null when the url has no host.
     */
    override fun getStageOrHost(url: String): String? {
        val host = getHost(url)
        if (host.isEmpty()) return null

        return if (configWrapper.isStageEnabled()) {
            if (host.contains("stage")) {
                return host.split('.').firstOrNull()?.split('.')?.lastOrNull()
            }
            host.split('.').firstOrNull()
        } else {
            host.split('.').firstOrNull()
        }
    }
    override fun getHost(url: String): String = parseUrl(url).host ?: ""

    override fun getPath(url: String): String = parseUrl(url).run { path ?: "" }

    override fun getPathSegments(url: String): List<String> = parseUrl(url).pathSegments ?: emptyList()

    override fun getPathWithQuery(url: String): String = parseUrl(url).run {
        if (query != null) (path ?: "") + "?" + query else (path ?: "")
    }
}
