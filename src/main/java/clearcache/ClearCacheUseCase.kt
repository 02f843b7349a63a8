/*
 * Clears stored user data and then the cache as a single Completable, with scheduling supplied
 * through the base use case.
 */
package clearcache

import app.cache.usecase.CacheRepository
import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.CompletableUseCase
import app.user.usecase.ClearCacheUseCaseContract
import users.UserRepository
import io.reactivex.rxjava3.core.Completable

class ClearCacheUseCase(
        schedulersProvider: TransformerFactory,
        private val userRepository: UserRepository,
        private val clearCacheRepository: CacheRepository
) : CompletableUseCase(schedulersProvider), ClearCacheUseCaseContract {

    /**
     * Completable.defer delays the clearCache() call until user data has been cleared, and an
     * error from clearUserData ends the chain before the cache is touched.
     */
    override fun createUseCaseCompletable(): Completable =
            userRepository.clearUserData()
                    .andThen(Completable.defer { clearCacheRepository.clearCache() })

}
