/*
 * Loads campaign lists, single campaigns and campaign detail pages from the shop API, maps each
 * response's metadata to domain objects with appTranslator, and records loaded campaigns in the
 * recently viewed storage. A response without metadata becomes a domain error through toError, and
 * each public load passes through recoverFromError. Only getCurrentCampaigns has an offline path.
 * On a network failure, CacheFallbackMapper asks the offline loader for the key that
 * extractErrorMessage derives from the error. CacheNotAllowedFallback, CachedResponseParser and
 * CacheResponseValidator then run in that order. Analytics calls record video qualities and
 * whether the cached response was usable.
 */
package app.campaign.repository

import app.core.mvi.unwrapCompositeException
import javax.inject.Provider
import com.google.gson.Gson
import app.preferences3.AppSettings
import app.recentlyviewed2.RecentlyViewedCampaignEntity
import app.recentlyviewed2.RecentlyViewedCampaignStorage
import app.shop.ShopApiProvider
import time.TimeProvider
import app.tracking.AnalyticsTracker
import translation.AppTranslator
import campaign.CampaignRepository
import com.google.gson.reflect.TypeToken
import de.draveria.android.data.cache.CacheNotAllowedException
import de.draveria.android.data.entity.dto.campaign.CampaignDetailsDto
import de.draveria.android.data.entity.dto.campaign.CurrentCampaignsDto
import de.draveria.android.data.entity.response.ApiResponse
import de.draveria.domain.entities.campaign.Campaign
import de.draveria.domain.entities.campaign.CampaignDetails
import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.domain.entities.campaign.CurrentCampaigns
import de.draveria.domain.entities.campaign.richcontent.RichContentVideo
import de.draveria.domain.error.CampaignExpiredException
import de.draveria.domain.error.CampaignNotStartedException
import errors.recoverFromError
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import offline.cache.OfflineResponseLoader
import offline.cache.NetworkErrorMessages.extractErrorMessage

class CampaignRepositoryImpl(
    private val apiClient: ShopApiProvider,
    private val recentlyViewedCampaignDao: RecentlyViewedCampaignStorage,
    private val timeProvider: TimeProvider,
    private val columnsCount: Int,
    private val osVersion: Int,
    private val cdpPaginationEnabled: Provider<Boolean>,
    private val analytics: AnalyticsTracker,
    private val appTranslator: AppTranslator,
    private val gson: Gson,
    private val sharedAppsDataPersistence: AppSettings,
    private val cacheReader: OfflineResponseLoader
) : CampaignRepository {

    /**
     * Passes the current time so the storage can drop campaigns that have already expired;
     * campaigns that are still valid stay stored.
     */
    override fun clearCache(): Completable =
        recentlyViewedCampaignDao.deleteExpiredCampaigns(
            timeProvider.now()
        )

    override fun getCampaignDetailsBySlug(
        slug: String,
        sorting: String
    ): Single<CampaignDetails> {
        // A stored page size of zero or less falls back to 18, so a setting of 0 requests 18 items
        // and a setting of 24 requests 24.
        val pageSize =
            if (sharedAppsDataPersistence.cdpPageSize > 0) sharedAppsDataPersistence.cdpPageSize else 18
        // With pagination enabled, the first page is requested with the page size and offset 0;
        // with it disabled, both arguments are passed as null.
        val campaignDetails = apiClient.getApi()
            .getCampaignDetailPage(
                columnsCount,
                sorting,
                osVersion,
                slug,
                if (cdpPaginationEnabled.get()) pageSize else null,
                if (cdpPaginationEnabled.get()) 0 else null
            )
            .flatMap { response -> mapCampaignDetails(response) }

        // Added after the mapping step, so mapping errors such as CampaignExpiredException also
        // pass through recoverFromError.
        return campaignDetails.recoverFromError()
    }

    override fun getCampaignDetailsByUrl(
        url: String,
        sorting: String
    ): Single<CampaignDetails> =
        apiClient.getApi().getCampaignDetailsByUrl(url, sorting, osVersion)
            .flatMap { response -> mapCampaignDetails(response) }
            .recoverFromError()

    override fun getCurrentCampaigns(): Single<CurrentCampaigns> {
        // The cache fallback sits directly on the API call, so only request failures trigger it;
        // errors raised later by the mapping step never read the cache.
        val compensationSingle = apiClient.getApi().getCurrentCampaigns()
            .onErrorResumeNext(CacheFallbackMapper(cacheReader, gson, analytics))

        return compensationSingle
            .flatMap { response ->
                val campaigns = response.metadata?.map(response.serverTime, appTranslator)
                campaigns?.run {
                    // showTimeMachine comes from the response envelope, not from the metadata, so
                    // it is copied onto the mapped result.
                    Single.just(copy(showTimeMachine = response.showTimeMachine))
                } ?: Single.error(response.toError())
            }.recoverFromError()
            .flatMap { currentCampaigns ->
                val campaigns = currentCampaigns.current.map { RecentlyViewedCampaignEntity.fromCampaign(it) }

                recentlyViewedCampaignDao.insertCampaigns(campaigns)
                    .toSingleDefault(currentCampaigns)
            }
    }

    override fun getCampaign(
        urlKey: String,
        targetedCampaign: String
    ): Single<Campaign> {
        val campaign = apiClient.getApi().getCampaignDetails(urlKey, targetedCampaign)
            .flatMap { response ->
                val campaign = response.metadata?.map(appTranslator)
                campaign?.let {
                    // Records the mood video quality once, and only when the video, its media item
                    // and its quality are all present.
                    it.vimeoVideo?.videoMediaItem?.quality?.let { quality ->
                        analytics.trackMoodVideoResolution(
                            quality
                        )
                    }
                    // Makes one trackDisplaySize call for each video in the rich content.
                    it.richContent.filterIsInstance<RichContentVideo>().forEach { richContentVideo ->
                        analytics.trackDisplaySize(
                            richContentVideo.vimeoVideo.videoMediaItem.quality
                        )
                    }

                    Single.just(it)
                } ?: Single.error(response.toError())
            }
            .flatMap { campaign ->
                recentlyViewedCampaignDao.insertCampaign(RecentlyViewedCampaignEntity.fromCampaign(campaign))
                    .toSingleDefault(campaign)
            }

        return campaign.recoverFromError()
    }

    /**
     * Answers from local storage only, by checking whether the slug was stored, and makes no
     * network call.
     */
    override fun isCampaignSubscribed(campaignSlug: String): Single<Boolean> =
        recentlyViewedCampaignDao.isCampaignStored(campaignSlug)

    // Falls back to a cached response when the request fails with a cacheable error.
    private class CacheFallbackMapper(
        private val cacheReader: OfflineResponseLoader,
        private val gson: Gson,
        private val analytics: AnalyticsTracker
    ) : Function<Throwable, SingleSource<out ApiResponse<CurrentCampaignsDto>>> {
        // When no key can be extracted from the unwrapped error, the original error is passed on
        // unchanged.
        override fun apply(throwable: Throwable): SingleSource<out ApiResponse<CurrentCampaignsDto>> {
            return extractErrorMessage(throwable.unwrapCompositeException())?.let { url ->
                cacheReader.loadResponse(url)
                    .onErrorResumeNext(CacheNotAllowedFallback(throwable))
                    .map(CachedResponseParser(gson))
                    .map(CacheResponseValidator(analytics, url, throwable))
            } ?: Single.error(throwable)
        }
    }

    /**
     * Builds the parameterized type ApiResponse<CurrentCampaignsDto> at runtime because generic
     * arguments are erased; a raw class would leave Gson without the metadata type.
     */
    private class CachedResponseParser(
        private val gson: Gson
    ) : Function<String, ApiResponse<CurrentCampaignsDto>> {
        override fun apply(json: String): ApiResponse<CurrentCampaignsDto> {
            val parameterizedTypeToken: TypeToken<*> = TypeToken.getParameterized(
                ApiResponse::class.java,
                CurrentCampaignsDto::class.java
            )
            return gson.fromJson<ApiResponse<CurrentCampaignsDto>>(
                json,
                parameterizedTypeToken.type
            )
        }
    }

    /**
     * Turns a CacheNotAllowedException into the original network error, so the caller sees the
     * request failure rather than the cache refusal. Any other loader error is passed on as it is.
     */
    private class CacheNotAllowedFallback(
        private val throwable: Throwable
    ) : Function<Throwable, SingleSource<out String>> {
        override fun apply(cacheThrowable: Throwable): SingleSource<out String> {
            return if (cacheThrowable is CacheNotAllowedException) {
                Single.error(throwable)
            } else {
                Single.error(cacheThrowable)
            }
        }
    }

    /**
     * A cached response that still carries errors is reported with trackUrlVisit and replaced by
     * the original network error. A clean response is reported with trackPagePath and returned
     * unchanged.
     */
    private class CacheResponseValidator(
        private val analytics: AnalyticsTracker,
        private val cacheKey: String,
        private val throwable: Throwable
    ) : Function<ApiResponse<CurrentCampaignsDto>, ApiResponse<CurrentCampaignsDto>> {
        override fun apply(cachedResponse: ApiResponse<CurrentCampaignsDto>): ApiResponse<CurrentCampaignsDto> {
            if (cachedResponse.errors.isNotEmpty()) {
                analytics.trackUrlVisit(cacheKey)
                throw throwable
            }
            analytics.trackPagePath(cacheKey)
            return cachedResponse
        }
    }

    /**
     * Serves both detail loaders. It tracks the quality of each product whose contentType is
     * "ci_vimeo_video" and whose content is a ContentInfusion with a video quality, then returns
     * the details. Missing metadata turns into toError's exception.
     */
    private fun mapCampaignDetails(response: ApiResponse<CampaignDetailsDto>): Single<CampaignDetails> =
        (response.metadata?.map(appTranslator)
            ?.also { campaignDetails ->
                campaignDetails
                    .products
                    .filter { product -> product.contentType == "ci_vimeo_video" }
                    .mapNotNull { product -> product.content as? ContentInfusion }
                    .forEach { product ->
                        product.vimeoVideo?.videoMediaItem?.quality?.let { quality ->
                            analytics.trackScreenSize(quality)
                        }
                    }
            }?.let { Single.just(it) }
                ?: Single.error(response.toError()))

    // Maps the API error codes of a failed response to a domain error.
    private fun ApiResponse<*>.toError(): Throwable = when {
        // Expiry is checked first, so a response that carries both codes yields
        // CampaignExpiredException.
        errors.any { it.errorCode == "CAMPAIGN_EXPIRED" } -> CampaignExpiredException
        errors.any { it.errorCode == "ERROR_CAMPAIGN_UPCOMING" } -> CampaignNotStartedException
        else -> {
            // Any other case, including an empty error list, ends up here.
            IllegalArgumentException(
                "Campaign cannot be mapped"
            )
        }
    }

}
