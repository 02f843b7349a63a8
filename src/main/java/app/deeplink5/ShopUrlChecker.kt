/*
 * Classifies URLs against the configured shop address and web base address. Each address is
 * compared after stripHttpScheme, so only the remainder of the URL has to match.
 */
package app.deeplink5

import app.cart2.UrlNormalizer
import de.draveria.shared.domain.deeplink.shop.ShopUrl
import shopurl.ShopUrlMatcher
import shopurl.ShopUrlProvider
import text2.stripHttpScheme

class ShopUrlChecker(
    private val shopUrlProvider: ShopUrlProvider,
    private val urlBuilder: UrlNormalizer,
) : ShopUrlMatcher {

    override fun isShopUrl(url: String): Boolean {
        // Without a shop address, no URL counts as a shop URL.
        val shopUrl = shopUrlProvider.getShopUrl() ?: return false
        val webBaseUrl = shopUrlProvider.urlFor(ShopUrl.WEB_BASE)
        val shopUrlWithoutScheme = shopUrl.stripHttpScheme()
        val webBaseUrlWithoutScheme = webBaseUrl.stripHttpScheme()
        val urlWithoutScheme = url.stripHttpScheme()
        val isShopSubDomain = urlWithoutScheme.startsWith("$shopUrlWithoutScheme/")
        val isLanguageDomain = shopUrlWithoutScheme.startsWith(webBaseUrlWithoutScheme)
        val isBranchDomain = urlWithoutScheme.startsWith(urlBuilder.normalizedBase(shopUrl))
        // A URL under the shop address plus a slash always matches. A normalized-base prefix match
        // counts only when the shop address does not begin with the web base. For example, with
        // shop example.com/de and web base example.com, only the slash check applies.
        return isShopSubDomain || (!isLanguageDomain && isBranchDomain)
    }

    override fun isWebBaseUrl(url: String): Boolean {
        val urlWithoutScheme = shopUrlProvider.urlFor(ShopUrl.WEB_BASE).stripHttpScheme()
        // The trailing slash stops a host that merely extends the base, such as example.comx, from
        // matching.
        return url.stripHttpScheme().startsWith("$urlWithoutScheme/")
    }

    override fun isAppSchemeUrl(url: String): Boolean {
        return url.contains("example.shopapp")
    }

    override fun isClicksUrl(url: String): Boolean {
        return url.contains("clicks.shop.example.")
    }

    override fun buildUrl(url: String): String = urlBuilder.normalize(url)
}
