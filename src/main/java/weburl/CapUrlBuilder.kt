package weburl

import de.draveria.shared.domain.deeplink.shop.ShopUrl
import urls.ShopUrlProvider
import javax.inject.Inject

/**
 * Builds the address of the shared cart web page and the headers it is loaded with: the shop's web
 * cart for the selected country and language, with no extra headers.
 */
class CapUrlBuilder @Inject constructor(private val shopUrlProvider: ShopUrlProvider) {

    fun buildUrl(isFirstLoad: Boolean): String = shopUrlProvider.getUrl(ShopUrl.WEB_CART)

    fun buildHeaders(): Map<String, String> = emptyMap()
}
