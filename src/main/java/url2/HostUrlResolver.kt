/*
 * Classifies URLs against the resolver's host, suffix and path prefix, and delegates host-part and
 * path extraction to the UrlBuilder.
 */
package url2

import app.cart2.UrlBuilder
import host.HostResolver
import app.links.ClubUrlChecker

class HostUrlResolver(
    private val hostResolver: HostResolver,
    private val urlBuilder: UrlBuilder,
) : ClubUrlChecker {

    override fun isClubUrl(url: String): Boolean {
        val suffix = hostResolver.hostSuffix
        val host = hostResolver.host
        // Only the prefix's trailing slash is dropped before stripping. For example, host
        // "shop.example/de" with prefix "/de/" gives "shop.example".
        val domainWithoutPrefix = host
            .removeSuffix(hostResolver.pathPrefix.removeSuffix("/"))
        val cleanedUri = url
            .replace("https://", "")
            .replace("http://", "")
        val checkPathPrefix = (suffix == null || !host.startsWith(suffix))
                && cleanedUri.startsWith("$domainWithoutPrefix/")
        val checkHost = cleanedUri.startsWith("$host/")
        return checkPathPrefix || checkHost
    }

    override fun isNewsletterUrl(url: String): Boolean = url.contains("n.homestore")
    override fun isClicksUrl(url: String): Boolean  = url.contains("clicks.homestore.")
    override fun getHostPart(url: String): String? = urlBuilder.getHostPart(url)

    override fun getRelativePath(url: String): String {
        // For example, "/de/cart" with prefix "/de/" becomes "cart" and then "/cart". A path that
        // keeps its slash is returned as is.
        val path = urlBuilder.getPath(url).removePrefix(hostResolver.pathPrefix)
        return if (path.startsWith("/")) path else "/$path"
    }
}
