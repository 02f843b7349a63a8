/*
 * Resets three Resettable client managers in a fixed order, each time the returned Completable is
 * subscribed.
 */
package api

import app.core.mvi.TransformerFactory
import app.reset.Resettable
import de.draveria.shared.domain.base.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable

class ResetApiClientsUseCase(
    schedulersProvider: TransformerFactory,
    private val oneAppClientManager: Resettable,
    private val clubAppClientManager: Resettable,
    private val shopAppClientManager: Resettable
) : CompletableUseCase(schedulersProvider) {

    /**
     * An exception from one reset ends the callable, which skips the later resets and emits an
     * error.
     */
    override fun createUseCaseCompletable() = Completable.fromCallable {
        oneAppClientManager.reset()
        clubAppClientManager.reset()
        shopAppClientManager.reset()
    }
}
