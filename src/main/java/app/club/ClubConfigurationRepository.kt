/*
 * Supplies the club Configuration either from a JSON resource bundled with the app, chosen by the
 * stored language code, or from the shop API. The remote path maps the API metadata through
 * AppTranslator, stores the normalized web and API base URLs in AppSettings, and falls back to the
 * bundled JSON on any error in the chain. Both the local and the remote path append a fixed
 * Account tab to the mapped tabs. Saving writes only the feature flags into AppSettings; the tabs
 * and URLs of the passed configuration are not stored.
 */
package app.club

import app.config.Configuration
import app.config.Features
import app.config.Link
import app.config.Tab
import app.preferences3.AppSettings
import app.repository.ConfigurationRepository
import app.shop.ShopApiProvider
import translation.AppTranslator
import com.google.gson.reflect.TypeToken
import de.draveria.android.data.entity.dto.configuration.ConfigurationDto
import de.draveria.android.data.entity.response.ApiResponse
import de.draveria.domain.countries.CountryCode
import de.draveria.shared.domain.config.club.entity.TabType
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import url.UrlNormalizer

class ClubConfigurationRepository(
    private val apiClient: ShopApiProvider,
    private val gson: Gson,
    private val appTranslator: AppTranslator,
    private val sharedAppsDataPersistence: AppSettings,
    private val clubWebBaseUrlParser: UrlNormalizer,
) : ConfigurationRepository {

    /**
     * fromCallable defers the writes until subscription, so nothing is stored unless the returned
     * Completable is subscribed.
     */
    override fun saveConfiguration(configuration: Configuration): Completable {
        return Completable.fromCallable {
            persistFeatures(configuration.features)
        }
    }

    /**
     * Reads and parses the bundled JSON synchronously on the calling thread.
     */
    override fun getConfiguration(): Configuration {
        return loadConfiguration()
    }

    override fun getLocalConfiguration(): Single<Configuration> {
        // Single.just evaluates loadConfiguration when this method is called, not when the Single
        // is subscribed, so the resource read happens on the caller's thread.
        return Single.just(loadConfiguration())
    }

    override fun getRemoteConfiguration(): Single<Configuration> {
        return apiClient.getApi().getConfiguration()
            .flatMap {
                // A response without metadata becomes an error here, which the onErrorReturn below
                // turns into the bundled configuration.
                val configuration = it.metadata?.map(appTranslator)
                if (configuration != null) {
                    Single.just(configuration)
                } else {
                    Single.error(IllegalArgumentException("Configuration can't be null"))
                }
            }
            .map { apiConfiguration ->
                clubWebBaseUrlParser.normalizeUrl(apiConfiguration.features.clubWebBaseUrl)?.run {
                    sharedAppsDataPersistence.setClubWebBaseUrl(this)
                }
                clubWebBaseUrlParser.normalizeUrl(apiConfiguration.features.shopWebBaseUrl)?.run {
                    sharedAppsDataPersistence.setShopWebBaseUrl(this)
                }
                clubWebBaseUrlParser.normalizeUrl(apiConfiguration.features.shopApiBaseUrl)?.run {
                    sharedAppsDataPersistence.setShopApiBaseUrl(this)
                }
                // copy keeps every other field and replaces only tabs, with the Account tab added
                // last.
                apiConfiguration.copy(tabs = apiConfiguration.tabs.addAccountTab())
            }
            .onErrorReturn { loadConfiguration() }
            .flatMap { Single.just(it) }
    }

    /**
     * Copies each flag and value from Features into AppSettings field by field, so a new Features
     * field is not stored unless it is added here.
     */
    private fun persistFeatures(features: Features) {
        with(sharedAppsDataPersistence) {
            isAdditionalStepRegistrationItaly = features.showAdditionalRegistrationStepItaly
            setAdditionalStepRegistrationItalyFacebook(features.showAdditionalRegistrationStepItalyFacebook)
            customerCareEnabled = features.showCustomerCareNumber
            apiCachingEnabled = features.apiCachingEnabled
            setCdpPaginationEnabled(features.cdpPagination)
            setUpcomingNotificationEnabled(features.upcomingNotification)
            magicLinkEnabled = features.enableLoginByMagicLink
            helpCenterEnabled = features.helpCenter
            setShowInspirationGallery(features.showInspirationGallery)
            setCookieBannerEnabled(features.isCookieBannerEnabled)
            giftVouchersEnabled = features.enableGiftVouchersMenu
            giftVouchersUrl = features.giftVouchersMenuUrl
            interiorDesignServiceEnabled = features.isInteriorDesignServiceEnabled
            interiorDesignServiceUrl = features.idsNavigationLinkUrl
            isLiveShoppingTouchZonesEnabled = features.enableTouchZonesAccessingLiveShoppingDirectlyAndroid
            isMergedCart = features.isMergedCart
            omnibusClubEnabled = features.isOmnibusClubEnabled
            omnibusShopEnabled = features.isOmnibusShopEnabled
            cdpPageSize = features.cdpPageSize
            setDragonflyEnabled(features.isDragonflyEnabled)
        }
    }

    private fun loadConfiguration(): Configuration {
        val countryCode = sharedAppsDataPersistence.selectedLanguageCode
            ?: CountryCode.DE.code
        // Falls back to the code of CountryCode.DE when no language is selected; for example, a
        // stored code "fr" loads club_configuration_fr.json.
        val configurationJsonFile = "club_configuration_$countryCode.json"

        // Reads the whole resource as text; if the class loader or the resource is missing, json
        // stays null.
        val json = javaClass.classLoader
            ?.getResourceAsStream(configurationJsonFile)
            ?.bufferedReader()
            ?.use { it.readText() }

        val typeToken = TypeToken.getParameterized(ApiResponse::class.java, ConfigurationDto::class.java)

        // Gson returns null for null JSON, and mapResponse returns null for a missing response or
        // missing metadata; either case yields a default Configuration().
        return gson.fromJson<ApiResponse<ConfigurationDto>>(json, typeToken.type).mapResponse()
            ?: Configuration()
    }

    private fun ApiResponse<ConfigurationDto>?.mapResponse(): Configuration? {
        val config = this?.metadata?.map(appTranslator)
        return config?.copy(tabs = config.tabs.addAccountTab())
    }

    /**
     * Appends rather than replaces, so calling it twice on one list would add two Account tabs;
     * each path here calls it once per mapping.
     */
    private fun List<Tab>.addAccountTab(): List<Tab> {
        val links = listOf(
            Link(
                rel = "shop",
                href = "https://shop.example/?utm_source=Club-App&utm_medium=referral&utm_campaign=Shop%20CTA",
            ),
        )
        return this + Tab(TabType.ACCOUNT, "Account", "account", links)
    }
}
