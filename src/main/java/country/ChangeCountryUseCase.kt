package country

import app.cache.usecase.CacheRepository
import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import kj.a_2
import kj.c_2
import user.UserRepository

class ChangeCountryUseCase(
    schedulersProvider: TransformerFactory,
    private val userRepository: UserRepository,
    private val countryHandler: CountryHandler,
    private val clearCacheRepository: CacheRepository,
) : ParamCompletableUseCase<String>(schedulersProvider) {
    /**
     * The param is the country code given to changeCountry. Logout, the country switch and the
     * cache clear are combined into one returned result.
     */
    override fun createUseCaseCompletable(param: String): a_2 =
        userRepository
            .logout()
            .b(
                c_2 { emitter ->
                    countryHandler.changeCountry(param)
                    // Completion is signalled only after changeCountry has returned without
                    // throwing.
                    emitter.onComplete()
                },
            ).b(
                a_2.g {
                    clearCacheRepository.clearCache()
                },
            )
}
