/*
 * Clears the whole cache by returning the repository's clearCache Completable; scheduling goes
 * through the TransformerFactory given to the CompletableUseCase base.
 */
package app.cache.usecase

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable

class ClearCacheUseCase(
    schedulersProvider: TransformerFactory,
    private val cacheRepository: CacheRepository,
) : CompletableUseCase(schedulersProvider) {

    override fun createUseCaseCompletable(): Completable =
        cacheRepository.clearCache()
}
