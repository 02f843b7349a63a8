/*
 * Exposes the repository's getConfiguration Single as a use case with no parameter; the
 * SingleUnitUseCase base receives the schedulers provider, and this subclass only supplies the
 * Single.
 */
package de.draveria.domain.configuration

import de.draveria.domain.entities.configuration.Configuration
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.shared.domain.base.usecase.SingleUnitUseCase
import io.reactivex.Single

class GetConfigurationUseCase(
    schedulersProvider: SchedulersProvider,
    private val configurationRepository: ConfigurationRepository
) : SingleUnitUseCase<Configuration>(schedulersProvider) {

    /**
     * No mapping or caching happens here, so any value or error from the repository reaches the
     * caller as is.
     */
    override fun createUseCaseSingle(): Single<Configuration> = configurationRepository.getConfiguration()

}
