/*
 * Completable use case that stores the FenlaVel enabled flag through the repository. It receives
 * the flag as an untyped argument from the CompletableUseCase base.
 */
package de.draveria.domain.fenlaVel

import de.draveria.domain.repository.FenlaVelSettingsRepository
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.CompletableUseCase

import io.reactivex.Completable

class SaveFenlaVelSettingsUseCase(
    schedulersProvider: SchedulersProvider,
    private val fenlaVelSettingsRepository: FenlaVelSettingsRepository
) : CompletableUseCase<Any?>(schedulersProvider) {

    override fun createUseCaseCompletable(args: Any?): Completable {
        // args must be a non-null Boolean, or this cast throws.
        return saveSettings(args as Boolean)
    }

    protected fun saveSettings(enabled: Boolean) : Completable {
        return fenlaVelSettingsRepository.setFenlaVelEnabled(enabled)
    }
}
