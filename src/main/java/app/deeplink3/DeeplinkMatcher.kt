/*
 * Single-method contract for deciding whether a given URL string matches.
 */
package app.deeplink3

interface DeeplinkMatcher {
    fun matches(url: String): Boolean
}
