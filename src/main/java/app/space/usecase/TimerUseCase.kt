/*
 * Completes after a fixed five-second delay and emits no value, offering a plain timer as a use
 * case.
 */
package app.space.usecase

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.TimeUnit

class TimerUseCase(schedulersProvider: TransformerFactory) : CompletableUseCase(schedulersProvider) {

    override fun createUseCaseCompletable(): Completable {
        return Completable.timer(5, TimeUnit.SECONDS)
    }
}
