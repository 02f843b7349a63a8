/*
 * Exposes userRepository.refreshUserConfig() as a Completable use case without parameters, passing
 * the TransformerFactory straight to the base class.
 */
package de.draveria.domain.user

import de.draveria.shared.domain.base.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable
import li.UserRepository
import app.core.mvi.TransformerFactory

class RefreshUserConfigUseCase(
    schedulersProvider: TransformerFactory,
    private val userRepository: UserRepository
) : CompletableUseCase(schedulersProvider) {

    override fun createUseCaseCompletable(): Completable = userRepository.refreshUserConfig()
}
