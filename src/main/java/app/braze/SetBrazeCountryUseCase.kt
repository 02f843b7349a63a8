/*
 * Wraps the manager's country update as a parameterless completable use case, returning the
 * manager's completable unchanged and handing the schedulers provider to the base class.
 */
package app.braze

import app.core.mvi.TransformerFactory
import brazemanager.BrazeManager
import de.draveria.shared.domain.base.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable

/**
 * Used to sync the country with Braze.
 */
class SetBrazeCountryUseCase(
    schedulersProvider: TransformerFactory,
    private val brazeManager: BrazeManager
) : CompletableUseCase(schedulersProvider) {
    override fun createUseCaseCompletable(): Completable = brazeManager.updateCountry()
}
