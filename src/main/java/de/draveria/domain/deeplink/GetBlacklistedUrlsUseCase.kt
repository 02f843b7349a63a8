/*
 * Exposes the repository's blacklisted URL list as a use case with no parameter. The schedulers
 * provider goes only to the SingleUnitUseCase base. The Single is forwarded without filtering or
 * mapping.
 */
package de.draveria.domain.deeplink

import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.shared.domain.base.usecase.SingleUnitUseCase
import io.reactivex.Single

class GetBlacklistedUrlsUseCase(
    private val deeplinkRepository: DeeplinkRepository,
    schedulersProvider: SchedulersProvider
) : SingleUnitUseCase<List<String>>(schedulersProvider) {

    override fun createUseCaseSingle(): Single<List<String>> {
        return deeplinkRepository.getBlacklistedUrls()
    }

}
