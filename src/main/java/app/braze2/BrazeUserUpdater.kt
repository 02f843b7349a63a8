/*
 * Sends anonymous user data to Braze using the same deferred Completable pattern as
 * BrazeLoginUserUpdater. Here the user is identified by the stored anonymous UUID rather than by a
 * login hash, and login dates are not sent.
 */
package app.braze2

import app.preferences3.AppSettings
import braze.BrazeProvider
import javax.inject.Provider
import io.reactivex.rxjava3.core.Completable
import brazemanager.BrazeManager

internal class BrazeUserUpdater(
    private val brazeProvider: BrazeProvider,
    private val countryCode: Provider<String>,
    private val sharedAppsDataPersistence: AppSettings
) : BrazeManager {

    override fun updateCookieConsent(isAccepted: Boolean): Completable {
        return Completable.fromAction {
            setCookieStatus(isAccepted)
        }
    }

    override fun updateLoginDates(): Completable {
        // Completes at once without making any Braze call, so subscribers finish immediately.
        return Completable.complete()
    }

    /**
     * userLoginHash is ignored; the user is always switched to the stored anonymous id.
     */
    override fun updateUserLogin(userLoginHash: String): Completable {
        return Completable.fromAction {
            changeBrazeUser()
        }
    }

    override fun updateCountry(): Completable {
        return Completable.fromAction {
            setCountryInfo()
        }
    }

    private fun changeBrazeUser() {
        val anonymousUuid = sharedAppsDataPersistence.anonymousUuid
        getBrazeInstance().changeUser(anonymousUuid.toExternalId())
    }

    private fun getBrazeInstance() = brazeProvider.get()

    /** The stored anonymous UUID is the external id as it is (none stored: empty). */
    private fun String?.toExternalId(): String = orEmpty()

    private fun setCountryInfo() {
        // If currentUser is null, nothing is written. The country code is read from the provider
        // separately for each of the two writes.
        getBrazeInstance().currentUser?.setCountry(countryCode.get())
        getBrazeInstance().currentUser?.setCustomUserAttribute("country_code", countryCode.get())
    }

    private fun setCookieStatus(isAccepted: Boolean) {
        val status = if (isAccepted) "accepted" else "declined"

        // The attribute holds the literal "accepted" or "declined", the same values
        // BrazeLoginUserUpdater writes.
        getBrazeInstance().currentUser?.setCustomUserAttribute(
            "app_cookie_status",
            status
        )
    }

}
