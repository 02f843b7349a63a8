/*
 * Completes once the configuration repository has loaded the banner for the given string
 * parameter; the transformer factory is only handed on to the base class.
 */
package app.config.usecase2

import app.core.mvi.TransformerFactory
import configuration.ConfigurationRepository
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import io.reactivex.rxjava3.core.Completable

class ConfigCompletableUseCase(
    schedulersProvider: TransformerFactory,
    private val configurationRepository: ConfigurationRepository,
) : ParamCompletableUseCase<String>(schedulersProvider) {
    override fun createUseCaseCompletable(param: String): Completable {
        return configurationRepository.loadBanner(param)
    }
}
