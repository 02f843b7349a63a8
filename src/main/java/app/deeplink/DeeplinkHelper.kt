package app.deeplink

import app.cart2.UrlBuilder

/**
 * Detects Adjust tracking links and extracts the deeplink they carry.
 */
class DeeplinkHelper(
    private val urlBuilder: UrlBuilder
) {

    /**
     * getValue throws if the query lacks adjust_deeplink; isAdjustLink matches only links
     * containing that key.
     */
    fun extractAdjustDeeplink(url: String): String =
        urlBuilder.parseQueryParams(url).getValue("adjust_deeplink")

    fun isAdjustLink(link: String): Boolean =
        Regex("(adj.st|adjust.com).*[?].*(adjust_deeplink=)").containsMatchIn(link)

}
