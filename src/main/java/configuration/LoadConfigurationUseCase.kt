/*
 * Use case that runs the repository's configuration prefetch as its Completable. The transformer
 * factory is passed to the base class unchanged.
 */
package configuration

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable

class LoadConfigurationUseCase(
    schedulersProvider: TransformerFactory,
    private val configurationRepository: ConfigurationRepository
) : CompletableUseCase(schedulersProvider) {

    override fun createUseCaseCompletable(): Completable {
        return configurationRepository.prefetchConfiguration()
    }
}
