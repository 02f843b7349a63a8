/*
 * Works like GetConfigurationUseCase but reads getPreloadedConfiguration instead of
 * getConfiguration; the SingleUnitUseCase base takes the schedulers provider, and the repository's
 * Single is returned unchanged.
 */
package de.draveria.domain.configuration

import de.draveria.domain.entities.configuration.Configuration
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.shared.domain.base.usecase.SingleUnitUseCase
import io.reactivex.Single

class GetPreloadedConfigurationUseCase(
    schedulersProvider: SchedulersProvider,
    private val configurationRepository: ConfigurationRepository
) : SingleUnitUseCase<Configuration>(schedulersProvider) {

    override fun createUseCaseSingle(): Single<Configuration> = configurationRepository.getPreloadedConfiguration()

}
