/*
 * Wraps userRepository.refreshUserConfigSingle() as a use case without parameters that emits the
 * refreshed AppConfiguration; the TransformerFactory is only handed to the base class.
 */
package de.draveria.domain.user

import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single
import li.AppConfiguration
import li.UserRepository
import app.core.mvi.TransformerFactory

class RefreshUserConfigSingleUseCase(
    schedulersProvider: TransformerFactory,
    private val userRepository: UserRepository
) : NoParamSingleUseCase<AppConfiguration>(schedulersProvider) {

    override fun createUseCaseSingle(): Single<AppConfiguration> = userRepository.refreshUserConfigSingle()
}
