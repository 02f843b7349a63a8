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
import com.google.gson.Gson as d_2
import io.reactivex.rxjava3.core.Completable as a_2
import io.reactivex.rxjava3.core.Single as r_2
import url.UrlNormalizer

class ClubConfigurationRepository(
    private val apiClient: ShopApiProvider,
    private val gson: d_2,
    private val appTranslator: AppTranslator,
    private val sharedAppsDataPersistence: AppSettings,
    private val clubWebBaseUrlParser: UrlNormalizer,
) : ConfigurationRepository {

    /**
     * Only feature flags are persisted. Tabs and other fields of the configuration are not
     * written.
     */
    override fun saveConfiguration(configuration: Configuration): a_2 {
        return a_2.fromCallable {
            persistFeatures(configuration.features)
        }
    }

    /**
     * This is read synchronously from the bundled JSON resource, not from the network.
     */
    override fun getConfiguration(): Configuration {
        return loadConfiguration()
    }

    override fun getLocalConfiguration(): r_2<Configuration> {
        return r_2.just(loadConfiguration())
    }

    override fun getRemoteConfiguration(): r_2<Configuration> {
        return apiClient.getApi().getConfiguration()
            .flatMap {
                // Missing metadata becomes an IllegalArgumentException error instead of an empty
                // configuration.
                val configuration = it.metadata?.map(appTranslator)
                if (configuration != null) {
                    r_2.just(configuration)
                } else {
                    r_2.error(IllegalArgumentException("Configuration can't be null"))
                }
            }
            .map { apiConfiguration ->
                clubWebBaseUrlParser.normalizeUrl(apiConfiguration.features.clubWebBaseUrl)?.run {
                    // A stored base URL changes only when normalizeUrl returns non-null. Otherwise
                    // the previously saved URL stays in place.
                    sharedAppsDataPersistence.setClubWebBaseUrl(this)
                }
                clubWebBaseUrlParser.normalizeUrl(apiConfiguration.features.shopWebBaseUrl)?.run {
                    sharedAppsDataPersistence.setShopWebBaseUrl(this)
                }
                clubWebBaseUrlParser.normalizeUrl(apiConfiguration.features.shopApiBaseUrl)?.run {
                    sharedAppsDataPersistence.setShopApiBaseUrl(this)
                }
                // The remote path appends the Account tab the same way the local path does, so
                // both sources end with it.
                apiConfiguration.copy(tabs = apiConfiguration.tabs.addAccountTab())
            }
            .onErrorReturn { loadConfiguration() }
            .flatMap { r_2.just(it) }
    }

    private fun persistFeatures(features: Features) {
        with(sharedAppsDataPersistence) {
            setAdditionalStepRegistrationItaly(features.isShowAdditionalRegistrationStepItaly)
            setAdditionalStepRegistrationItalyFacebook(features.isShowAdditionalRegistrationStepItalyFacebook)
            setCustomerCareEnabled(features.isShowCustomerCareNumber)
            setApiCachingEnabled(features.isApiCachingEnabled)
            setCdpPaginationEnabled(features.isCdpPagination)
            setUpcomingNotificationEnabled(features.isUpcomingNotification)
            setMagicLinkEnabled(features.isEnableLoginByMagicLink)
            setHelpCenterEnabled(features.isHelpCenter)
            setShowInspirationGallery(features.isShowInspirationGallery)
            setCookieBannerEnabled(features.isCookieBannerEnabled)
            setGiftVouchersEnabled(features.isEnableGiftVouchersMenu)
            setGiftVouchersUrl(features.giftVouchersMenuUrl)
            setInteriorDesignServiceEnabled(features.isInteriorDesignServiceEnabled)
            setInteriorDesignServiceUrl(features.idsNavigationLinkUrl)
            setLiveShoppingTouchZonesEnabled(features.isEnableTouchZonesAccessingLiveShoppingDirectlyAndroid)
            setMergedCart(features.isMergedCart)
            setOmnibusClubEnabled(features.isOmnibusClubEnabled)
            setOmnibusShopEnabled(features.isOmnibusShopEnabled)
            setCdpPageSize(features.cdpPageSize)
            setDragonflyEnabled(features.isDragonflyEnabled)
        }
    }

    private fun loadConfiguration(): Configuration {
        // With no selected language, the German configuration file is used. For example, code "it"
        // reads club_configuration_it.json.
        val countryCode = sharedAppsDataPersistence.getSelectedLanguageCode()
            ?: CountryCode.DE.code
        val configurationJsonFile = "club_configuration_$countryCode.json"

        val json = javaClass.classLoader
            ?.getResourceAsStream(configurationJsonFile)
            ?.bufferedReader()
            ?.use { it.readText() }

        val typeToken = TypeToken.getParameterized(ApiResponse::class.java, ConfigurationDto::class.java)

        // If the parsed response or its metadata is null, a default Configuration() is returned.
        return gson.flatMap<ApiResponse<ConfigurationDto>>(json, typeToken.type).mapResponse()
            ?: Configuration()
    }

    private fun ApiResponse<ConfigurationDto>?.mapResponse(): Configuration? {
        val config = this?.metadata?.map(appTranslator)
        return config?.copy(tabs = config.tabs.addAccountTab())
    }

    private fun List<Tab>.addAccountTab(): List<Tab> {
        val links = listOf(
            Link(
                name = "shop",
                URL = "https://shop.example/?utm_source=Club-App&utm_medium=referral&utm_campaign=Shop%20CTA",
            ),
        )
        // Each call appends another Account tab at the end, so apply it exactly once per freshly
        // mapped configuration.
        return this + Tab(TabType.ACCOUNT, "Account", "account", links)
    }
}
