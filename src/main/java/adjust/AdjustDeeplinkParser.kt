/*
 * Checks whether a link is an adjust deeplink and pulls the adjust_deeplink query value out of it.
 */
package adjust

import app.cart2.UrlBuilder2
class AdjustDeeplinkParser(private val urlBuilder: UrlBuilder2) {

    fun extractDeeplink(url: String):String {
         return urlBuilder.getQueryParams(url).getValue("adjust_deeplink")
    }

    fun isAdjustLink(link: String): Boolean {
        val regex = Regex("(adj.st|adjust.com).*[?].*(adjust_deeplink=)")
        return regex.containsMatchIn(link)
    }
}
