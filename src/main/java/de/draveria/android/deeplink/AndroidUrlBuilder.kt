/*
 * Builds URLs step by step on an Android Uri.Builder and reads query parameters and path segments
 * back out of URL strings. appendPath must come first because it creates the builder that
 * appendParam, withParams and build use; calling those earlier fails because the lateinit field is
 * not yet set. The reading methods keep no state and parse the given url on every call.
 */
package de.draveria.android.deeplink

import android.net.Uri
import android.net.UrlQuerySanitizer

import de.draveria.domain.deeplink.UrlBuilder

class AndroidUrlBuilder : UrlBuilder {

    private lateinit var builder: Uri.Builder

    override fun appendPath(url: String): UrlBuilder {
        // Each call replaces the whole builder, so parameters added before it are dropped.
        builder = Uri.parse(url).buildUpon()
        return this
    }

    fun appendParam(key: String, value: String): UrlBuilder {
        builder.appendQueryParameter(key, value)
        return this
    }

    override fun build(): String {
        return builder.build().toString()
    }

    override fun parseQuery(url: String): Map<String, String> {
        // associate keeps the last value when a key repeats, while getParam returns the first
        // match.
        return UrlQuerySanitizer(url).parameterList.associate { it.mParameter to it.mValue }
    }

    override fun getParam(url: String, param: String): String? {
        return UrlQuerySanitizer(url).parameterList.find { it.mParameter == param }?.mValue
    }

    override fun splitPath(url: String): List<String> =
        Uri.parse(url).pathSegments ?: emptyList()

    override fun withParams(params: Map<String, String>): UrlBuilder {
        params.forEach {
            appendParam(it.key, it.value)
        }
        return this
    }

    override fun encode(url: String): String {
        // Returns the whole string percent-encoded, reserved characters included.
        return Uri.encode(url)
    }
}
