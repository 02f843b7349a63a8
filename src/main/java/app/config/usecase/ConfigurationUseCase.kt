/*
 * Supplies the configuration as a Single by delegating to the repository's local configuration,
 * while the scheduler factory goes straight to the base use case untouched.
 */
package app.config.usecase

import app.config.Configuration as Configuration2
import app.repository.ConfigurationRepository
import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single

class ConfigurationUseCase(
    schedulersProvider: TransformerFactory,
    private val configurationRepository: ConfigurationRepository
) : NoParamSingleUseCase<Configuration2>(schedulersProvider) {

    override fun createUseCaseSingle(): Single<Configuration2> {
        return configurationRepository.getLocalConfiguration()
    }
}
