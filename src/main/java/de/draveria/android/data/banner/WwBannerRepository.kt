/*
 * Fetches and dismisses banners through the API client. It turns empty or unsuccessful responses
 * into Single or Completable errors, so callers handle a single failure path.
 */
package de.draveria.android.data.banner

import de.draveria.android.data.entity.response.ApiResponse
import de.draveria.android.data.retrofit.ApiClient
import de.draveria.domain.entities.campaign.XmasBanner
import de.draveria.domain.repository.BannerRepository
import io.reactivex.Completable
import io.reactivex.Single

class WwBannerRepository(
    private val apiClient: ApiClient
) : BannerRepository {

    override fun fetchXmasBanner(slug: String): Single<XmasBanner> =
        apiClient.getInterface().getXmasBanner(slug)
            .flatMap {
                // Only the first metadata entry is mapped. Null metadata, an empty list or a null
                // mapping result all end in the error below.
                it.metadata?.getOrNull(0)?.map()?.let { xmasBanner ->
                    Single.just(xmasBanner)
                } ?: Single.error(IllegalArgumentException("Could not retrieve Xmas banner"))
            }

    override fun dismissBanner(id: String): Completable {
        return apiClient
            .getInterface()
            .dismissBanner(id)
            .flatMapCompletable(this::resultToCompletable)
    }


    /**
     * Completes only when the response's success flag is set and fails with an
     * IllegalArgumentException otherwise.
     */
    private fun resultToCompletable(apiResult: ApiResponse<out Any>): Completable =
        if (apiResult.success)
            Completable.complete()
        else
            Completable.error(IllegalArgumentException("Something went wrong"))

}
