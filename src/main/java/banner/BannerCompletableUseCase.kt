/*
 * Dismisses a banner by returning the repository's dismissal Completable for the given string
 * parameter, while the base use case takes the transformer factory for scheduling.
 */
package banner

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import io.reactivex.rxjava3.core.Completable
import app.banner.BannerRepository

class BannerCompletableUseCase(
    schedulersProvider: TransformerFactory,
    private val bannerRepository: BannerRepository
) : ParamCompletableUseCase<String>(schedulersProvider) {
    override fun createUseCaseCompletable(param: String): Completable = bannerRepository.dismissBanner(param)

}
