/*
 * Emits the app banner configuration from the repository as a Single and takes no parameter; the
 * transformer factory is only handed on to the base class.
 */
package app.config.usecase2

import app.catalog.AppBanner
import app.core.mvi.TransformerFactory
import configuration.ConfigurationRepository
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single

class ConfigSingleUseCase(
    schedulersProvider: TransformerFactory,
    private val configurationRepository: ConfigurationRepository,
) : NoParamSingleUseCase<AppBanner>(schedulersProvider) {
    override fun createUseCaseSingle(): Single<AppBanner> {
        return configurationRepository.getConfiguration()
    }
}
