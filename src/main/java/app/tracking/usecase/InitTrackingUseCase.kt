/*
 * Runs analytics start-up, then consent setup; andThen subscribes setup only after analytics
 * completes, so an analytics error skips setup. Both execute() calls themselves run at once, when
 * the chain is built.
 */
package app.tracking.usecase

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable

class InitTrackingUseCase(
    schedulersProvider: TransformerFactory,
    private val initAnalyticsUseCase: InitAnalyticsUseCase,
    private val setupFenlaVelUseCase: SetupFenlaVelUseCase
) : CompletableUseCase(schedulersProvider) {

    override fun createUseCaseCompletable(): Completable {
        return initAnalyticsUseCase.execute().andThen(setupFenlaVelUseCase.execute())
    }
}
