/*
 * Switches the country and then refreshes translations. The handler call runs at subscription, and
 * defer builds the provider's Completable only after that call succeeds. delay shifts completion
 * by 500 ms, while errors from either step are passed on without that delay.
 */
package country

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import io.reactivex.rxjava3.core.Completable
import sources.ValueProvider
import java.util.concurrent.TimeUnit

class CountryChangeTranslationUseCase(
    schedulersProvider: TransformerFactory,
    private val countryHandler: CountryHandler,
    private val translationRepository: ValueProvider,
) : ParamCompletableUseCase<String>(schedulersProvider) {
    override fun createUseCaseCompletable(param: String): Completable =
        Completable
            .fromCallable {
                countryHandler.changeCountry(param)
            }.andThen(
                Completable
                    .defer {
                        translationRepository.provide()
                    },
            ).delay(500, TimeUnit.MILLISECONDS)
}
