/*
 * Invalidates cached data for one app version: the String parameter given to the
 * ParamCompletableUseCase base is passed unchanged to the repository's invalidateCacheForVersion.
 */
package app.cache.usecase

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import io.reactivex.rxjava3.core.Completable

class InvalidateCacheForVersionUseCase(
    schedulersProvider: TransformerFactory,
    private val cacheRepository: CacheRepository,
) : ParamCompletableUseCase<String>(schedulersProvider) {

    override fun createUseCaseCompletable(param: String): Completable =
        cacheRepository.invalidateCacheForVersion(param)
}
