/*
 * Stores a chosen app space through the repository, except when it is UNKNOWN.
 */
package app.space.usecase

import app.core.mvi.TransformerFactory
import app.space.AppSpaceRepository
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import de.draveria.shared.domain.space.AppSpace
import io.reactivex.rxjava3.core.Completable

class SetAppSpaceUseCase(
    schedulersProvider: TransformerFactory,
    private val appSpaceRepository: AppSpaceRepository
) : ParamCompletableUseCase<AppSpace>(schedulersProvider) {

    override fun createUseCaseCompletable(appSpace: AppSpace): Completable {
        // UNKNOWN completes at once without calling the repository, so it never overwrites a
        // stored space.
        return if (appSpace == AppSpace.UNKNOWN) {
            Completable.complete()
        } else {
            appSpaceRepository.setAppSpace(appSpace)
        }
    }
}
