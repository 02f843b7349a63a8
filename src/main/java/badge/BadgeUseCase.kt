/*
 * Exposes the badge repository as a parameterless use case, passing the transformer factory on to
 * the NoParamSingleUseCase base.
 */
package badge

import app.catalog.BadgesData
import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single

class BadgeUseCase(
    schedulersProvider: TransformerFactory,
    private val badgeRepository: BadgeRepository
) : NoParamSingleUseCase<BadgesData>(schedulersProvider) {

    /**
     * Delegates straight to the repository, with no mapping or caching here.
     */
    override fun createUseCaseSingle(): Single<BadgesData> =
        this.badgeRepository.observeBadges()
}
