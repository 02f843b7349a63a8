package app.cart2

import android.net.Uri

/**
 * The [UrlBuilder2] that the shop's routing and URL code is given: a builder over
 * [Uri.Builder] and URL helpers over [Uri]. The helpers that the router matches its patterns
 * against ([normalize], [stripQuery]) give the URL's path, which starts with "/".
 */
class UrlBuilder2Impl : UrlBuilder2 {

    private var builder: Uri.Builder = Uri.Builder()

    /** The URL last given to [replaceBaseUrl], which [reset] returns to. */
    private var base: Uri = Uri.EMPTY

    override val baseUrl: String get() = builder.build().toString()

    override fun replaceBaseUrl(url: String, newBaseUrl: String): UrlBuilder2 = apply {
        builder = Uri.parse(url).buildUpon()
        if (newBaseUrl.isNotEmpty()) {
            val base = Uri.parse(newBaseUrl)
            builder.scheme(base.scheme).encodedAuthority(base.encodedAuthority)
        }
        base = builder.build()
    }

    override fun removeQueryParam(key: String): UrlBuilder2 = apply {
        val params = getQueryParams(baseUrl) - key
        builder.clearQuery()
        params.forEach { (name, value) -> builder.appendQueryParameter(name, value) }
    }

    override fun addQueryParams(params: Map<String, String?>): UrlBuilder2 = apply {
        params.forEach { (key, value) -> addQueryParam(key, value) }
    }

    override fun addQueryParam(key: String, value: String?): UrlBuilder2 = apply {
        if (value != null) {
            val params = getQueryParams(baseUrl) + (key to value)
            builder.clearQuery()
            params.forEach { (name, paramValue) -> builder.appendQueryParameter(name, paramValue) }
        }
    }

    override fun reset(): UrlBuilder2 = apply { builder = base.buildUpon() }

    override fun getQueryParams(url: String): Map<String, String> =
        Uri.parse(url).run {
            if (isOpaque) emptyMap() else queryParameterNames.associateWith { getQueryParameter(it).orEmpty() }
        }

    /**
     * The URL's path segments: the router reads slugs, tokens and look filters from them.
     */
    override fun getQueryParamKeys(url: String): List<String> = Uri.parse(url).pathSegments.orEmpty()

    override fun getQueryParam(url: String, param: String): String? =
        Uri.parse(url).run { if (isOpaque) null else getQueryParameter(param) }

    override fun removeQueryParams(url: String): String =
        Uri.parse(url).buildUpon().clearQuery().build().toString()

    override fun normalize(url: String): String = Uri.parse(url).path.orEmpty()

    override fun getPath(url: String): String = Uri.parse(url).path.orEmpty()

    override fun stripQuery(url: String): String = Uri.parse(url).encodedPath.orEmpty()

    override fun keepQueryParams(url: String, allowed: String): String {
        val uri = Uri.parse(url)
        val kept = getQueryParams(url).filterKeys { it == allowed }
        return uri.buildUpon().clearQuery().apply {
            kept.forEach { (name, value) -> appendQueryParameter(name, value) }
        }.build().toString()
    }
}
