/*
 * Changes the app's country as one Completable: it logs the user out, then switches the country
 * through CountryHandler, then clears the cache. Each step starts only after the previous one
 * completes, and an error at any step stops the rest.
 */
package country

import app.cache.usecase.CacheRepository
import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import io.reactivex.rxjava3.core.Completable as a_2
import io.reactivex.rxjava3.core.CompletableSource as c_2
import user.UserRepository

class ChangeCountryUseCase(
    schedulersProvider: TransformerFactory,
    private val userRepository: UserRepository,
    private val countryHandler: CountryHandler,
    private val clearCacheRepository: CacheRepository,
) : ParamCompletableUseCase<String>(schedulersProvider) {
    override fun createUseCaseCompletable(param: String): a_2 =
        userRepository
            .logout()
            .andThen(
                a_2.fromAction {
                    countryHandler.changeCountry(param)
                },
            ).andThen(
                a_2.defer {
                    // defer makes clearCache() run only after the country change has completed,
                    // not when the chain is built.
                    clearCacheRepository.clearCache()
                },
            )
}
