/*
 * Resolves shop API and web URLs for each ShopUrl case and adds query parameters to webview and
 * tracking URLs. getUrl first checks for a local test host, then takes a base URL from
 * AppSettings, falling back to a string resource read in the app's locale. It then formats an
 * endpoint resource with that base, the device parameter, the stored language code and any caller
 * arguments. Bases are read on every call, so changed settings or locale apply to the next URL.
 */
package shop

import android.content.Context
import app.cart2.UrlBuilder2
import app.cart2.UrlBuilder2 as UrlNormalizer
import app.nav.StyleIds
import app.preferences3.AppSettings
import de.draveria.shared.data.config.DeviceType
import de.draveria.shared.domain.deeplink.shop.ShopUrl
import de.draveria.shared.domain.locale.language.AppLanguage
import de.draveria.shared.withLocale
import config.ConfigWrapper
import locale.LocaleManager
import text2.withoutTrailingSlash
import text2.withTrailingSlash
import urls.ShopUrlProvider

class ShopUrlBuilder(
    private val context: Context,
    private val localeManager: LocaleManager,
    private val deviceType: DeviceType,
    private val urlBuilder: UrlNormalizer,
    private val configWrapper: ConfigWrapper,
    private val sharedAppsDataPersistence: AppSettings,
) : ShopUrlProvider {

    // region Test URL

    private fun getTestBaseUrl(country: String, shopUrl: ShopUrl): String? {
        // Both the test-environment flag and the local-environment setting must be on, otherwise
        // null sends getUrl to the normal path.
        if (configWrapper.isTestEnvironmentAvailable()) {
            if (sharedAppsDataPersistence.isLocalEnvironment) {
                return when (shopUrl) {
                    ShopUrl.API_BASE -> "http://test-${country}.shop.example/api/"
                    ShopUrl.WEB_BASE -> "http://test-${country}.shop.example"
                    else -> null
                }
            }
        }
        return null
    }

    // endregion

    // region getBaseUrl
    private fun getDeviceParam(): String {
        return deviceType.urlParam
    }

    private fun getApiBaseUrl(): String {
        val apiBaseUrlResult = sharedAppsDataPersistence.shopApiBaseUrl

        // The API base is forced to end with a slash, while the web base below loses its slash;
        // only an empty result falls back to the resource default.
        val shopApiUrl = apiBaseUrlResult.withTrailingSlash()
        return if (shopApiUrl.isEmpty()) getDefaultApiBaseUrl() else shopApiUrl
    }

    private fun getDefaultApiBaseUrl(): String {
        return if (configWrapper.useAlternativeBaseUrls()) {
            // The resource is resolved with the app's chosen locale, so localized variants apply;
            // the config flag selects the alternative resource.
            context.withLocale(localeManager.getLocale()).getString(StyleIds.default_api_base_url_alternative)
        } else {
            context.withLocale(localeManager.getLocale()).getString(StyleIds.default_api_base_url)
        }
    }

    private fun getWebBaseUrl(): String {
        val webBaseUrlResult = sharedAppsDataPersistence.shopWebBaseUrl

        val shopWebBaseUrl = webBaseUrlResult.withoutTrailingSlash()
        // The stored value is reduced by withoutTrailingSlash; an empty result falls back to the default
        // resource.
        return if (shopWebBaseUrl.isEmpty()) getDefaultWebBaseUrl() else shopWebBaseUrl
    }

    private fun getDefaultWebBaseUrl(): String {
        return if (configWrapper.useAlternativeBaseUrls()) {
            context.withLocale(localeManager.getLocale()).getString(StyleIds.default_web_base_url_alternative)
        } else {
            context.withLocale(localeManager.getLocale()).getString(StyleIds.default_web_base_url)
        }
    }
    // endregion

    // region getUrl

    private fun isNormalizedUrl(builder: UrlBuilder2, webviewUrl: String): Boolean {
        // Compares the normalized original webviewUrl, not the decorated one, with the app-version
        // resource URL.
        return builder.normalize(webviewUrl) == context.getString(StyleIds.app_version_url)
    }

    override fun buildWebviewUrl(webviewUrl: String): String {
        // Every webview URL gets device, layout=mobile and appPlatform=shop.
        val urlBuilder = urlBuilder.replaceBaseUrl(webviewUrl)

            .addQueryParam("device", getDeviceParam())
            .addQueryParam("layout", "mobile")
            .addQueryParam("appPlatform", "shop")

        // Only the page matching the app-version URL also gets xAppVersion carrying the configured
        // app version.
        return if (isNormalizedUrl(urlBuilder, webviewUrl)) {
            urlBuilder.addQueryParam(
                "xAppVersion",
                configWrapper.appVersion
            ).baseUrl
        } else {
            urlBuilder.baseUrl
        }
    }

    override fun getUrl(shopUrl: ShopUrl, vararg args: String): String {
        // Without a stored language code, AppLanguage.DE's ISO code is used; this value feeds both
        // the test hosts and the endpoint templates.
        val country = sharedAppsDataPersistence.selectedLanguageCode ?: AppLanguage.DE.isoCode

        val testUrl = getTestBaseUrl(country, shopUrl)
        if (testUrl != null) {
            return testUrl
        }

        // The when has no else branch, so each new ShopUrl value needs a case here.
        return when (shopUrl) {
            ShopUrl.API_BASE -> getApiBaseUrl()
            ShopUrl.WEB_BASE -> getWebBaseUrl()
            ShopUrl.API_CATEGORIES -> {
                context.getString(
                    StyleIds.api_categories_url, getUrl(
                        ShopUrl.API_BASE
                    ), country
                )
            }
            ShopUrl.API_NEW_PRODUCTS -> {
                context.getString(
                    StyleIds.api_new_products_url, getUrl(
                        ShopUrl.API_BASE
                    ), country
                )
            }
            // This case and API_CATEGORY_URL_KEY_PLP, API_FILTERED_PLP, API_BRAND_PLP, API_LDP and
            // API_SEARCH read args[0], so callers must pass at least one argument or an
            // ArrayIndexOutOfBoundsException is thrown.
            ShopUrl.API_LANDING_PLP -> {
                context.getString(
                    StyleIds.api_landing_plp_url, getUrl(
                        ShopUrl.API_BASE
                    ), args[0], country
                )
            }
            ShopUrl.API_CATEGORY_URL_KEY_PLP -> {
                context.getString(StyleIds.api_category_url_key_plp_url, getUrl(ShopUrl.API_BASE), args[0], country)
            }
            ShopUrl.API_FILTERED_PLP -> {
                context.getString(
                    StyleIds.api_filtered_plp_url, getUrl(
                        ShopUrl.API_BASE
                    ), args[0], country
                )
            }
            ShopUrl.API_BRAND_PLP -> {
                context.getString(
                    StyleIds.api_brand_plp_url, getUrl(
                        ShopUrl.API_BASE
                    ), args[0], country
                )
            }
            ShopUrl.API_LDP -> {
                context.getString(
                    StyleIds.api_ldp_url, getUrl(
                        ShopUrl.API_BASE
                    ), args[0], country
                )
            }
            ShopUrl.API_LLP -> {
                context.getString(
                    StyleIds.api_llp_url, getUrl(
                        ShopUrl.API_BASE
                    ), country
                )
            }
            ShopUrl.API_SEARCH -> {
                context.getString(
                    StyleIds.api_search_url, getUrl(
                        ShopUrl.API_BASE
                    ), args[0], country
                )
            }
            // Web pages format the web base, then the device parameter, then the country.
            ShopUrl.WEB_CART -> context.getString(
                StyleIds.web_cart_url,
                getUrl(ShopUrl.WEB_BASE),
                getDeviceParam(),
                country
            )
            ShopUrl.WEB_WISHLIST -> context.getString(
                StyleIds.web_wishlist_url,
                getUrl(ShopUrl.WEB_BASE),
                getDeviceParam(),
                country
            )
            ShopUrl.WEB_LOOK_WISHLIST -> context.getString(
                StyleIds.web_look_wishlist_url,
                getUrl(ShopUrl.WEB_BASE),
                getDeviceParam(),
                country
            )
            // Checkout passes no country, unlike the other web pages.
            ShopUrl.WEB_CHECKOUT -> context.getString(
                StyleIds.web_checkout_url,
                getUrl(ShopUrl.WEB_BASE),
                getDeviceParam()
            )
            ShopUrl.WEB_LOGIN -> context.getString(
                StyleIds.web_login_url,
                getUrl(ShopUrl.WEB_BASE),
                getDeviceParam(),
                country
            )
            ShopUrl.WEB_DRAVERIA_STUDIO -> context.getString(
                StyleIds.web_studio_url,
                getUrl(ShopUrl.WEB_BASE),
                getDeviceParam(),
                country
            )
            ShopUrl.WEB_PRIVACY_POLICY -> context.getString(
                StyleIds.web_privacy_policy_url,
                getUrl(ShopUrl.WEB_BASE),
                getDeviceParam(),
                country
            )
            ShopUrl.WEB_IMPRINT -> context.getString(
                StyleIds.web_imprint_url,
                getUrl(ShopUrl.WEB_BASE),
                getDeviceParam(),
                country
            )
            // The AR feedback form uses no shop base, only the country.
            ShopUrl.WEB_AR_FEEDBACK_FORM -> context.getString(
                StyleIds.web_ar_feedback_form_url,
                country
            )
            // getClubWebBaseUrl returns null when no club base is stored, and that null goes to
            // the formatter as is.
            ShopUrl.WEB_CLUB_COP -> context.getString(
                StyleIds.web_club_cop_url,
                getClubWebBaseUrl()
            )
        }
    }

    override fun getWebHost(): String {
        return getDefaultWebBaseUrl().removePrefix("https://")
    }

    override fun getClubWebBaseUrl(): String? {
        // The trailing slash is removed, and an empty stored value becomes null.
        return sharedAppsDataPersistence.clubWebBaseUrl.withoutTrailingSlash().ifEmpty { null }
    }

    override fun isShopWebUrl(url: String): Boolean {
        // Uses getWebBaseUrl, so a stored override counts here, unlike in getWebHost. The result
        // is true only when url and the base normalize to the same string.
        val shopWebBaseUrlNormalized = urlBuilder.normalize(getWebBaseUrl())
        return urlBuilder.normalize(url) == shopWebBaseUrlNormalized
    }

    override fun buildTrackingUrl(url: String, isFenlaVelEnabled: Boolean): String {
        // The local val shadows the injected builder, and enableTracking is set to the text true
        // or false from the flag.
        val urlBuilder = urlBuilder.replaceBaseUrl(url)
            .addQueryParam(
                "enableTracking",
                isFenlaVelEnabled.toString()
            )
        return urlBuilder.baseUrl
    }
    // endregion
}
