package urls

import de.draveria.shared.domain.deeplink.shop.ShopUrl

/**
 * Builds the shop's API and web addresses for the selected country and language
 * (`shop.ShopUrlBuilder` implements it).
 */
interface ShopUrlProvider {
    fun buildWebviewUrl(webviewUrl: String): String

    fun getUrl(shopUrl: ShopUrl, vararg args: String): String

    fun getWebHost(): String

    fun getClubWebBaseUrl(): String?

    fun isShopWebUrl(url: String): Boolean

    fun buildTrackingUrl(url: String, isFenlaVelEnabled: Boolean): String
}
