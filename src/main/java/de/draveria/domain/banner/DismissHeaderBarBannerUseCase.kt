/*
 * Dismisses a header bar banner: the String parameter is passed unchanged to
 * BannerRepository.dismissBanner, and the resulting Completable runs through CompletableUseCase,
 * which receives the schedulersProvider.
 */
package de.draveria.domain.banner

import de.draveria.domain.repository.BannerRepository
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.CompletableUseCase
import io.reactivex.Completable

class DismissHeaderBarBannerUseCase(
    schedulersProvider: SchedulersProvider,
    private val bannerRepository: BannerRepository
) : CompletableUseCase<String>(schedulersProvider) {
    override fun createUseCaseCompletable(param: String): Completable {
        return bannerRepository.dismissBanner(param)
    }
}
