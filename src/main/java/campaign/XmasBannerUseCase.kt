/*
 * Fetches an XmasBanner from the banner repository as a single-value use case. Its one String
 * parameter is passed straight to getXmasBanner, and the schedulers provider only goes to the
 * SingleUseCase base class.
 */
package campaign

import app.banner.BannerRepository
import app.core.mvi.TransformerFactory
import de.draveria.domain.entities.campaign.XmasBanner
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class XmasBannerUseCase(
    schedulersProvider: TransformerFactory,
    private val bannerRepository: BannerRepository
) :
    SingleUseCase<String, XmasBanner>(schedulersProvider) {

    override fun createUseCaseSingle(param: String): Single<XmasBanner> {
        return bannerRepository.getXmasBanner(param)
    }
}
