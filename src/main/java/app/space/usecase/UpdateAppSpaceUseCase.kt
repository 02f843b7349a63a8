/*
 * Records an app space together with the session start value, reading that value first and then
 * passing both to the repository update.
 */
package app.space.usecase

import app.core.mvi.TransformerFactory
import app.session.CounterSource
import app.space.AppSpaceRepository
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import de.draveria.shared.domain.space.AppSpace
import io.reactivex.rxjava3.core.Completable

class UpdateAppSpaceUseCase(
    schedulersProvider: TransformerFactory,
    private val sessionRepository: CounterSource,
    private val appSpaceRepository: AppSpaceRepository
) : ParamCompletableUseCase<AppSpace>(schedulersProvider) {

    override fun createUseCaseCompletable(appSpace: AppSpace): Completable {
        // The update waits for getSessionStart; if that Single errors, the update is skipped and
        // the error reaches the subscriber.
        return sessionRepository.getSessionStart().flatMapCompletable { timestamp ->
            appSpaceRepository.updateAppSpace(appSpace, timestamp)
        }
    }
}
