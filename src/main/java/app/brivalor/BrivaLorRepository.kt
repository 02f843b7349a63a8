/*
 * Serves home banners and a cached app banner from the API. It also prefetches the club
 * configuration for the selected country and saves the shop and club base URLs into app settings.
 * getConfiguration goes through the inherited cachedSingle under the key "getAppBanner", using the
 * lifetime from getExpirationMillis, and loadBanner calls clearCache once a dismissal succeeds.
 * prefetchConfiguration chains these steps: country selection, remote or bundled configuration,
 * data extraction, URL storage, then clearing the API client's cache. The private function objects
 * turn a response with null data into an IllegalArgumentException.
 */
package app.brivalor

import android.util.LruCache
import app.cache.ValueCache
import de.draveria.shared.domain.base.usecase.cache.CachedValue
import de.draveria.shared.domain.base.usecase.cache.CachedValueFactory
import app.catalog.AppBanner
import app.catalog.HomeItem
import domains.CountryDomainResolver
import app.countries.CountriesRepository
import app.selection3.CountrySelection
import app.data.api.ApiClient
import com.google.gson.Gson
import app.preferences3.AppSettings
import app.rx.mapCompletableErrors
import app.rx.mapSingleErrors
import com.google.gson.reflect.TypeToken
import com.callaria.android.data.entity.dto.AppBannerDto
import com.callaria.android.data.entity.dto.ClubConfigurationDto
import com.callaria.android.data.entity.dto.ClubFeaturesDto
import com.callaria.android.data.entity.dto.HomepageDataDto
import com.callaria.android.data.entity.response.ApiResponse
import configuration.ConfigurationRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class BrivaLorRepository(
    private val apiClient: ApiClient,
    cachedValueFactory: CachedValueFactory,
    lruCache: LruCache<String, CachedValue<Any>>,
    private val clubHostStore: CountryDomainResolver,
    private val sharedAppsDataPersistence: AppSettings,
    private val gson: Gson,
    private val urlParser: UrlParser,

    private val countriesRepository: CountriesRepository
) : ValueCache(cachedValueFactory, lruCache),
    ConfigurationRepository {

    companion object {
        /**
         * 60 × 1000 × 10 = 600000 ms, which is ten minutes; it is returned by getExpirationMillis.
         */
        private const val CONFIGURATION_DATA_CACHE_EXPIRATION_TEN_MINUTES: Long =
            60L * 1000L * 10L
    }

    /**
     * clearCache runs only in doOnComplete, so a failed dismissal leaves cached values in place.
     */
    override fun loadBanner(bannerId: String): Completable = apiClient.getApi()
        .dismissHeaderBanner(bannerId)
        .doOnComplete { clearCache() }
        .mapCompletableErrors()

    override fun getBanners(): Single<List<HomeItem>> {
        return apiClient.getApi().getHomepage()
            .flatMap(HomepageDataMapper)
            .mapSingleErrors()
    }

    /**
     * If the response data is null, AppBannerMapper throws, and the Single reports that exception
     * as an error.
     */
    override fun getConfiguration(): Single<AppBanner> =
        cachedSingle(
            "getAppBanner",
            singleToCache = apiClient.getApi().getAppBanners()
                .map(AppBannerMapper)
                .mapSingleErrors()
        )

    override fun getExpirationMillis(): Long {
        return CONFIGURATION_DATA_CACHE_EXPIRATION_TEN_MINUTES
    }

    override fun prefetchConfiguration(): Completable {
        return countriesRepository
            .getCountries()
            .filter(SuccessStateFilter)
            .flatMapSingle {
                // The cast holds because SuccessStateFilter lets only Selected values through.
                val response = it as CountrySelection.Selected

                // Falls back to the bundled configuration when the request fails
                apiClient.getApi().getClubConfiguration(clubHostStore.resolveDomain(response.country) ?: "")
                    .onErrorReturn { loadLocalConfiguration(response.country) }
            }
            .flatMapSingle(ConfigDataExtractor)
            .flatMapCompletable {  it.features?.let { features ->
                Completable.fromCallable { storeClubFeatureUrls(features) }
            } ?: Completable.complete()}
            .andThen(Completable.fromCallable {
                // andThen subscribes to this only after the upstream chain completes, so the cache
                // is cleared after the URLs are stored and is skipped on an upstream error.
                apiClient.clearCache()
            })
    }

    /**
     * For country "de" this reads the classpath resource "club_configuration_de.json"; if the
     * resource is missing, jsonString stays null.
     */
    private fun loadLocalConfiguration(country: String): ApiResponse<ClubConfigurationDto> {
        val jsonFileName = "club_configuration_${country}.json"
        val jsonString = BrivaLorRepository::class.java.classLoader
            ?.getResourceAsStream(jsonFileName)
            ?.bufferedReader()
            ?.use { it.readText() }

        // A parameterized TypeToken tells Gson the generic element type, which the erased
        // ApiResponse class alone does not carry.
        val type = TypeToken.getParameterized(ApiResponse::class.java, ClubConfigurationDto::class.java).type
        return gson.fromJson(jsonString, type)
    }

    private fun storeClubFeatureUrls(
        features: ClubFeaturesDto,
    ) {
        // A URL that UrlParser rejects is stored as an empty string rather than skipped.
        sharedAppsDataPersistence.setShopApiBaseUrl(urlParser.parseApiUrl(features.shopApiBaseUrl) ?: "")
        sharedAppsDataPersistence.setShopWebBaseUrl(urlParser.parseWebUrl(features.shopWebBaseUrl) ?: "")
        sharedAppsDataPersistence.setClubWebBaseUrl(urlParser.parseWebUrl(features.clubWebBaseUrl) ?: "")
    }

    /**
     * Filters the country stream so that only a completed selection triggers a configuration
     * request.
     */
    private object SuccessStateFilter : Predicate<CountrySelection> {

        override fun test(t: CountrySelection): Boolean {
            return t is CountrySelection.Selected
        }
    }

    private object ConfigDataExtractor :
        Function<ApiResponse<ClubConfigurationDto>, SingleSource<ClubConfigurationDto>> {

        override fun apply(t: ApiResponse<ClubConfigurationDto>): SingleSource<ClubConfigurationDto> {
            // Missing data becomes an error here, so the feature-storing step only ever receives a
            // real configuration.
            return t.data?.let { Single.just(it) }
                ?: Single.error(IllegalArgumentException("Something went wrong, please try again later"))
        }
    }

    private object HomepageDataMapper :
        Function<ApiResponse<HomepageDataDto>, SingleSource<List<HomeItem>>> {
        /**
         * The DTO's own map() builds the home item list.
         */
        override fun apply(t: ApiResponse<HomepageDataDto>): SingleSource<List<HomeItem>> =
            t.data?.let { it.map() }?.let { Single.just(it) }
                ?: Single.error(IllegalArgumentException("Something went wrong, please try again later"))

    }

    /**
     * Unlike the other mappers this one throws directly, because it is used with map rather than
     * flatMap.
     */
    private object AppBannerMapper : Function<ApiResponse<AppBannerDto>, AppBanner> {

        override fun apply(t: ApiResponse<AppBannerDto>): AppBanner = t.data?.map()
            ?: throw IllegalArgumentException("Get App banner should not be not null")
    }
}
