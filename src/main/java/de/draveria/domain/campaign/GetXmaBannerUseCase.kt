/*
 * Use case that fetches the Christmas banner for one string key from BannerRepository rather than
 * CampaignRepository and returns that Single unchanged. The schedulers provider only goes to the
 * SingleUseCase base class.
 */
package de.draveria.domain.campaign

import de.draveria.domain.entities.campaign.XmasBanner
import de.draveria.domain.repository.BannerRepository
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.SingleUseCase

class GetXmaBannerUseCase(
    schedulersProvider: SchedulersProvider,
    private val bannerRepository: BannerRepository
) :
    SingleUseCase<String, XmasBanner>(schedulersProvider) {
    override fun createUseCaseSingle(param: String) =
        bannerRepository.fetchXmasBanner(param)
}
