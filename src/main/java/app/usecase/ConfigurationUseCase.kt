package app.usecase

import app.config.Configuration2
import app.core.mvi.TransformerFactory
import app.repository.ConfigurationRepository
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single as r_2

/**
 * Loads the configuration without parameters; the repository supplies the result.
 */
class ConfigurationUseCase(
    schedulersProvider: TransformerFactory,
    private val configurationRepository: ConfigurationRepository
) : NoParamSingleUseCase<Configuration2>(schedulersProvider) {
    override fun createUseCaseSingle(): r_2<Configuration2> = configurationRepository.getConfiguration()
}
