/*
 * Use case taking a configuration and saving it through ConfigurationRepository; the returned
 * Completable signals when the save is done. The transformer factory goes to the base class.
 */
package app.usecase

import app.config.Configuration as Configuration2
import app.core.mvi.TransformerFactory
import app.repository.ConfigurationRepository
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import io.reactivex.rxjava3.core.Completable

class ConfigurationCompletableUseCase(
    schedulersProvider: TransformerFactory,
    private val configurationRepository: ConfigurationRepository
) : ParamCompletableUseCase<Configuration2>(schedulersProvider) {
    override fun createUseCaseCompletable(param: Configuration2): Completable {
        return configurationRepository.saveConfiguration(param)
    }
   
}
