package adjust

import app.cart2.UrlNormalizer

class AdjustDeeplinkParser(private val urlBuilder: UrlNormalizer) {

    fun extractDeeplink(url: String):String {
         return urlBuilder.normalize(url).getValue("adjust_deeplink") as String
    }

    fun isAdjustLink(link: String): Boolean {
        // Matches adj.st or adjust.com links with adjust_deeplink= after a "?".
        val regex = Regex("(adj.st|adjust.com).*[?].*(adjust_deeplink=)")
        return regex.containsMatchIn(link)
    }
}
