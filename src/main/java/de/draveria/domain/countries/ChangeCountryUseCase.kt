/*
 * Changes the selected country in two steps: it logs the user out through UserRepository, then
 * passes the given string to CountryHandler.selectCountry.
 */
package de.draveria.domain.countries

import de.draveria.domain.user.UserRepository
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.CompletableUseCase
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ChangeCountryUseCase(
    schedulersProvider: SchedulersProvider,
    private val userRepository: UserRepository,
    private val countryHandler: CountryHandler
) : CompletableUseCase<String>(schedulersProvider) {
    override fun createUseCaseCompletable(param: String): Completable {
        // andThen subscribes to the selection only after logout completes, so if logout fails,
        // selectCountry never runs and the error ends the Completable; fromAction also defers the
        // call until subscription.
        return userRepository.logout().andThen(
            Completable.fromAction {
                countryHandler.selectCountry(param)
            }
        )
    }
}
