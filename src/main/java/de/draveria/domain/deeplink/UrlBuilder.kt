/*
 * Declares helpers for parsing queries and paths and encoding, plus a chained builder: appendPath
 * and withParams return a UrlBuilder, and build produces the string.
 */
package de.draveria.domain.deeplink

interface UrlBuilder {
    fun parseQuery(query: String): Map<String, String>
    fun getParam(url: String, param: String): String?
    fun encode(url: String): String
    fun splitPath(path: String): List<String>
    fun appendPath(path: String): UrlBuilder
    fun build(): String
    fun withParams(params: Map<String, String>): UrlBuilder
}
