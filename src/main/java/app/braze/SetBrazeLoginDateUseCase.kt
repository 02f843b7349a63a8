/*
 * Exposes the manager's login date update as a parameterless completable use case, returning the
 * manager's completable unchanged and handing the schedulers provider to the base class.
 */
package app.braze

import app.core.mvi.TransformerFactory
import brazemanager.BrazeManager
import de.draveria.shared.domain.base.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable

/**
 * Used to sync the login date with Braze.
 */
class SetBrazeLoginDateUseCase(
    schedulersProvider: TransformerFactory,
    private val brazeManager: BrazeManager
) : CompletableUseCase(schedulersProvider) {
    override fun createUseCaseCompletable(): Completable = brazeManager.updateLoginDates()
}
