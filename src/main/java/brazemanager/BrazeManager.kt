package brazemanager

import io.reactivex.rxjava3.core.Completable

/**
 * Keeps the Braze user in step with the app: tracking consent, login dates, the signed-in user and
 * the country.
 */
interface BrazeManager {
    fun updateCookieConsent(isAccepted: Boolean): Completable

    fun updateLoginDates(): Completable

    fun updateUserLogin(userLoginHash: String): Completable

    fun updateCountry(): Completable
}
