/*
 * The parsing helpers work on any URL string. The chained calls share one builder: setBaseUrl must
 * come first to create it, then parameter additions and removals change it, and build returns the
 * string. Calling a chain method or build before setBaseUrl throws, because the builder is
 * lateinit. The removal methods read the current URL back, edit the parameters, and rewrite the
 * whole query.
 */
package url2

import android.net.Uri
import android.net.UrlQuerySanitizer
import app.cart2.UrlBuilder
import config.ConfigWrapper

/**
 * Implementation of UrlBuilder backed by Uri.Builder
 * Uses Android's built-in UrlQuerySanitizer for URL query parsing
 */
class UrlQueryBuilder(
    private val configWrapper: ConfigWrapper,
) : UrlBuilder {
    /**
     * It is replaced on every setBaseUrl, so one instance holds only one URL under construction at
     * a time.
     */
    private lateinit var builder: Uri.Builder

    /**
     * Characters in allowed are left unescaped. The input comes back unchanged if encode yields
     * null.
     */
    override fun encodeUrl(url: String, allowed: String): String {
        return Uri.encode(url, allowed) ?: url
    }

    override fun getParameters(url: String): Map<String, String> {
        val sanitizer = UrlQuerySanitizer(url)
        val params = sanitizer.parameterList
        // For a repeated key, the LinkedHashMap keeps the last value at the position where the key
        // first appeared.
        return LinkedHashMap<String, String>().apply {
            params.forEach { param ->
                this[param.mParameter] = param.mValue
            }
        }
    }

    override fun getParameter(url: String, param: String): String? {
        val sanitizer = UrlQuerySanitizer(url)
        // This takes the first occurrence of the name, while getParameters keeps the last one; it
        // returns null when the name is absent.
        return sanitizer.parameterList
            .firstOrNull { it.mParameter == param }
            ?.mValue
    }

    override fun setBaseUrl(url: String, newBaseUrl: String): UrlBuilder {
        builder = Uri.parse(url).buildUpon()
        val base = Uri.parse(newBaseUrl)
        base.encodedAuthority?.let { builder.scheme(base.scheme).encodedAuthority(it) }
        return this
    }

    override fun build(): String {
        return builder.build().toString()
    }

    override fun getHost(url: String): String {
        val uri = Uri.parse(url)
        return uri.host.orEmpty()
    }

    override fun addParameter(key: String, value: String): UrlBuilder {
        builder.appendQueryParameter(key, value)
        return this
    }

    override fun addParameters(params: Map<String, String>): UrlBuilder {
        params.forEach { (key, value) ->
            addParameter(key, value)
        }
        return this
    }

    override fun removeParameter(key: String): UrlBuilder {
        // Going through getParameters turns any repeated key into a single entry, so the rebuilt
        // query also loses duplicates of parameters that were not removed.
        val params = getParameters(build()).toMutableMap()
        params.remove(key)

        // Rebuild query with remaining parameters
        builder.clearQuery()
        params.forEach { (paramKey, value) ->
            builder.appendQueryParameter(paramKey, value)
        }

        return this
    }

    override fun removeFilterParameters(): UrlBuilder {
        val currentParams = getParameters(build())
        // Matching is by substring, so keys such as "sort_by" or "border" are dropped as well.
        val filteredParams = currentParams.filterKeys { key ->
            !key.contains("facet_") &&
                    !key.contains("sort") &&
                    !key.contains("order")
        }

        // Rebuild query with filtered parameters
        builder.clearQuery()
        filteredParams.forEach { (key, value) ->
            builder.appendQueryParameter(key, value)
        }

        return this
    }

    override fun getHostPart(url: String): String? {
        // An empty host makes the whole method return null.
        val host = getHost(url).ifEmpty { return null }

        // Every branch yields the first dot-separated label, e.g. "stage-shop" from
        // "stage-shop.example.com".
        return when {
            configWrapper.isStage -> {
                if (host.contains("stage")) {
                    host.split('.').firstOrNull()?.split('.')?.lastOrNull()
                } else {
                    host.split('.').firstOrNull()
                }
            }
            else -> host.split('.').firstOrNull()
        }
    }

    /**
     * A URI without a path gives an empty list, not null.
     */
    override fun getPathSegments(url: String): List<String> {
        val uri = Uri.parse(url)
        return uri.pathSegments.orEmpty()
    }

    /**
     * This is the decoded path, or empty when the URI has none.
     */
    override fun getPath(url: String): String {
        val uri = Uri.parse(url)
        return uri.path.orEmpty()
    }
}
