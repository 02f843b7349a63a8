/*
 * Wraps the shop API's banner calls as Rx streams: dismissing a banner by id and fetching the Xmas
 * promotion banner for a slug. Each call gets the API from the provider for that request and
 * converts the response. It then passes the stream through the shared error mapper.
 */
package app.campaign

import app.banner.BannerRepository
import app.rx.mapCompletableErrors
import app.rx.mapSingleErrors
import app.shop.ShopApiProvider
import de.draveria.android.data.entity.dto.PromotionDto
import de.draveria.android.data.entity.response.ApiResponse
import de.draveria.domain.entities.campaign.XmasBanner
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Repository for Banner data.
 */
class CampaignRepository(private val apiClient: ShopApiProvider) : BannerRepository {

    companion object {
        /**
         * Turns the response's success flag into completion; a false flag becomes an
         * IllegalArgumentException.
         */
        private fun toCompletable(result: ApiResponse<*>): Completable =
            Completable.complete().takeIf { result.success }
                ?: Completable.error(IllegalArgumentException("Something went wrong"))
    }

    override fun dismissBanner(id: String): Completable =
        apiClient.getApi().dismissBanner(id).flatMapCompletable { toCompletable(it) }.mapCompletableErrors()

    override fun getXmasBanner(slug: String): Single<XmasBanner> =
        apiClient.getApi().getPromotions(slug).flatMap(BannerMapper).mapSingleErrors()

    private object BannerMapper : Function<ApiResponse<List<PromotionDto>>, SingleSource<XmasBanner>> {
        override fun apply(response: ApiResponse<List<PromotionDto>>): SingleSource<XmasBanner> {
            // Only the first promotion is mapped; missing or empty metadata leaves banner null and
            // fails the Single.
            val banner = response.metadata?.getOrNull(0)?.map()
            return if (banner == null) {
                Single.error(IllegalArgumentException("Could not retrieve Xmas banner"))
            } else {
                Single.just(banner)
            }
        }
    }
}
