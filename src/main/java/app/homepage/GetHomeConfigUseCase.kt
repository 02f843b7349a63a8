/*
 * Supplies the homepage's list of home items by returning the configuration repository's banners
 * stream as the use case Single; scheduling is left to the base class, which receives the
 * transformer factory.
 */
package app.homepage

import app.catalog.HomeItem
import configuration.ConfigurationRepository
import app.core.mvi.TransformerFactory
import app.reactive.Single
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase

/**
 * Use case that loads the home config from [ConfigurationRepository].
 */
class GetHomeConfigUseCase(
    private val configurationRepository: ConfigurationRepository,
    schedulersProvider: TransformerFactory
) : NoParamSingleUseCase<List<HomeItem>>(schedulersProvider) {

    override fun createUseCaseSingle(): Single<List<HomeItem>> {
        return configurationRepository.banners
    }
}
