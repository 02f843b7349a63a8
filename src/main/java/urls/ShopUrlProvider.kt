package urls

import de.draveria.shared.domain.deeplink.shop.ShopUrl

/**
 * The shop's API and web addresses (ShopUrlBuilder builds them from the settings and the locale's
 * defaults).
 */
interface ShopUrlProvider {
    fun buildWebviewUrl(webviewUrl: String): String

    fun getUrl(shopUrl: ShopUrl, vararg args: String): String

    fun getWebHost(): String

    fun getClubWebBaseUrl(): String?

    fun isShopWebUrl(url: String): Boolean

    fun buildTrackingUrl(url: String, isFenlaVelEnabled: Boolean): String
}
