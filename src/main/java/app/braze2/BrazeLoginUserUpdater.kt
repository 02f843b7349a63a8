/*
 * Sends logged-in user data to Braze. Each public method wraps one private setter in a
 * Completable.fromAction, so the work runs only when subscribed and runs again on each
 * subscription. updateUserLogin switches the Braze user to a country-prefixed external id. The
 * other setters write attributes to whichever user is current, so they reach the new user only if
 * they run after that switch.
 */
package app.braze2

import de.draveria.shared.formatIsoDate
import de.draveria.shared.toMD5 as md5Hash
import app.preferences3.AppSettings
import braze.BrazeProvider
import javax.inject.Provider
import time.TimeProvider
import io.reactivex.rxjava3.core.Completable
import locale.LocaleManager
import brazemanager.BrazeManager

internal class BrazeLoginUserUpdater(
    private val brazeProvider: BrazeProvider,
    private val countryCode: Provider<String>,
    private val sharedAppsDataPersistence: AppSettings,
    private val localeManager: LocaleManager,
    private val systemTimeProvider: TimeProvider
) : BrazeManager {

    override fun updateCookieConsent(isAccepted: Boolean): Completable {
        return Completable.fromAction {
            setCookieStatus(isAccepted)
        }
    }

    override fun updateLoginDates(): Completable {
        return Completable.fromAction {
            setLoginDates()
        }
    }

    override fun updateUserLogin(userLoginHash: String): Completable {
        return Completable.fromAction {
            setUserLogin(userLoginHash)
        }
    }

    override fun updateCountry(): Completable {
        return Completable.fromAction {
            setCountryInfo()
        }
    }

    private fun setUserLogin(userLoginHash: String) {
        // The external id joins the country code and the login hash with an underscore; for
        // example, country "de" and hash "abc" give "de_abc".
        val externalId = "${countryCode.get()}_$userLoginHash"
        getBrazeInstance().changeUser(externalId)
        // The alias attribute holds the MD5 of the hash, not the raw hash. If currentUser is null,
        // the safe call skips the write.
        getBrazeInstance().currentUser?.setCustomUserAttribute("alias", userLoginHash.md5Hash())
    }

    /**
     * The instance is fetched from the provider on every call rather than cached in a field.
     */
    private fun getBrazeInstance() = brazeProvider.get()

    private fun setLoginDates() {
        val now = systemTimeProvider.now()
        // A stored value of 0 means no first login has been recorded, so now is used. In that case
        // both attributes get the same date.
        val firstLoginDate = sharedAppsDataPersistence.firstLoginDate.takeIf { it != 0L } ?: now

        // Both dates are formatted with the locale in effect at run time.
        val firstLogin = firstLoginDate.formatIsoDate(localeManager.getLocale())
        val lastLogin = now.formatIsoDate(localeManager.getLocale())

        getBrazeInstance().currentUser?.setCustomUserAttribute("first_login_date", firstLogin)
        getBrazeInstance().currentUser?.setCustomUserAttribute("last_login_date", lastLogin)
    }

    private fun setCountryInfo() {
        getBrazeInstance().currentUser?.setCountry(countryCode.get())
        getBrazeInstance().currentUser?.setCustomUserAttribute("country_code", countryCode.get())
    }

    private fun setCookieStatus(isAccepted: Boolean) {
        val status = if (isAccepted) "accepted" else "declined"

        getBrazeInstance().currentUser?.setCustomUserAttribute(
            "app_cookie_status",
            status
        )
    }

}
