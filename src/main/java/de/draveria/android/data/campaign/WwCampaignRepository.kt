/*
 * Loads campaign data from the API and records viewed campaigns in a local DAO. Each API call is
 * flatMapped, so a response whose metadata maps becomes a value. A response that does not map
 * becomes an error chosen from its error codes. getCampaign also stores the loaded campaign before
 * emitting it, which is what isCampaignAvailable later checks, and clearCache prunes that store
 * using the current time.
 */
package de.draveria.android.data.campaign

import de.draveria.android.data.entity.dto.campaign.CampaignDetailsDto
import de.draveria.android.data.entity.response.ApiResponse
import de.draveria.android.data.product.RecentlyViewedCampaignDao
import de.draveria.android.data.product.RecentlyViewedCampaignEntity
import de.draveria.android.data.retrofit.ApiClient
import de.draveria.domain.campaign.CampaignExpiredException
import de.draveria.domain.campaign.CampaignNotStartedException
import de.draveria.domain.campaign.CampaignRepository
import de.draveria.domain.entities.campaign.Campaign
import de.draveria.domain.entities.campaign.CampaignDetails
import de.draveria.domain.entities.campaign.CurrentCampaigns
import time.TimeProvider
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Provider

/**
 * page and pageSize are fixed at construction, so every getCampaignDetails call requests the same
 * page.
 */
class WwCampaignRepository(
    private val apiClient: ApiClient,
    private val recentlyViewedDao: RecentlyViewedCampaignDao,
    private val timeProvider: TimeProvider,
    private val page: Int,
    private val pageSize: Int,
    private val cdpPaginationEnabled: Provider<Boolean>
) : CampaignRepository {

    private fun toCampaignDetailsSingle(apiResult: ApiResponse<CampaignDetailsDto>): Single<CampaignDetails> =
        apiResult.metadata?.map()
            ?.let { Single.just(it) }
            ?: Single.error(apiResult.getApiException())

    /**
     * The expired code is checked before the upcoming one, so a response carrying both yields
     * CampaignExpiredException. Any other case becomes a generic IllegalArgumentException.
     */
    private fun ApiResponse<*>.getApiException(): Throwable {
        return when {
            errors.any { it.errorCode == "CAMPAIGN_EXPIRED" } -> CampaignExpiredException()
            errors.any { it.errorCode == "ERROR_CAMPAIGN_UPCOMING" } -> CampaignNotStartedException()
            else -> IllegalArgumentException("Campaign cannot be mapped")
        }
    }

    override fun getCampaignDetails(slug: String, sorting: String): Single<CampaignDetails> {
        // The flag is read from the Provider on each call, so a change applies to the next
        // request. When it is on, the request asks for limit 18 at offset 0; when it is off, both
        // are sent as null.
        val limit = if (cdpPaginationEnabled.get()) DEFAULT_CDP_PAGINATION_LIMIT else null
        val offset = if (cdpPaginationEnabled.get()) DEFAULT_CDP_PAGINATION_OFFSET else null

        return apiClient.getInterface()
            .getCampaignDetails(page, sorting, pageSize, slug, limit, offset)
            .flatMap(this::toCampaignDetailsSingle)
    }

    override fun getCampaignDetailsByUrl(url: String, sorting: String): Single<CampaignDetails> =
        apiClient.getInterface()
            .getCampaignDetailsByUrl(url, sorting, pageSize)
            .flatMap(this::toCampaignDetailsSingle)

    /**
     * Unlike the other mappings, this one also receives the response's serverTime.
     */
    override fun getCurrentCampaigns(): Single<CurrentCampaigns> =
        apiClient.getInterface()
            .getCurrentCampaigns()
            .flatMap { result ->
                result.metadata?.map(result.serverTime)
                    ?.let { Single.just(it) }
                    ?: Single.error(result.getApiException())
            }

    /**
     * The campaign is emitted only after its recently viewed entry is inserted, so a failed insert
     * fails the whole Single.
     */
    override fun getCampaign(urlKey: String, sorting: String?): Single<Campaign> =
        apiClient.getInterface()
            .getCampaign(urlKey, sorting)
            .flatMap { result ->
                result.metadata?.map()
                    ?.let { Single.just(it) }
                    ?: Single.error(result.getApiException())
            }
            .flatMap { campaign ->
                recentlyViewedDao
                    .insertCampaign(RecentlyViewedCampaignEntity.fromCampaign(campaign))
                    .toSingleDefault(campaign)
            }

    /**
     * Answers from the local DAO alone, with no network call.
     */
    override fun isCampaignAvailable(campaignSlug: String): Single<Boolean> =
        recentlyViewedDao.hasCampaign(campaignSlug)

    override fun clearCache(): Completable =
        recentlyViewedDao.dropCampaignsOutOfLimit(timeProvider.now())

    companion object {
        private const val DEFAULT_CDP_PAGINATION_LIMIT = 18
        private const val DEFAULT_CDP_PAGINATION_OFFSET = 0
    }
}
