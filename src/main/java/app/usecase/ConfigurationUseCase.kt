/*
 * Parameterless use case that asks ConfigurationRepository for the remote configuration and
 * returns it as a Single, passing the transformer factory to its base class.
 */
package app.usecase

import app.config.Configuration as Configuration2
import app.core.mvi.TransformerFactory
import app.repository.ConfigurationRepository
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single

class ConfigurationUseCase(
    schedulersProvider: TransformerFactory,
    private val configurationRepository: ConfigurationRepository
) : NoParamSingleUseCase<Configuration2>(schedulersProvider) {
    override fun createUseCaseSingle(): Single<Configuration2> = configurationRepository.getRemoteConfiguration()
}
