/*
 * Switches the Braze user to a given login hash. It wraps the manager's login update in a
 * parameterised completable use case, and the schedulers provider is handed to the base class.
 */
package app.braze

import app.core.mvi.TransformerFactory
import brazemanager.BrazeManager
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import io.reactivex.rxjava3.core.Completable

/**
 * Used to change the user based on their login hash.
 */
class ChangeBrazeUserUseCase(
    schedulersProvider: TransformerFactory,
    private val brazeManager: BrazeManager
) : ParamCompletableUseCase<String>(schedulersProvider) {
    override fun createUseCaseCompletable(loginHash: String): Completable =
        brazeManager.updateUserLogin(loginHash)
}
