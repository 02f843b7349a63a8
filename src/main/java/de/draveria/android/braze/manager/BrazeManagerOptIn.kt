/*
 * Writes Braze user attributes for an opted-in user, fetching the Appboy instance again from
 * AppBoyProvider on each access. Every method returns a Completable that does its work only when
 * subscribed, so nothing reaches Braze until a caller subscribes. Attributes are written to
 * currentUser through safe calls, so when there is no current user the writes are skipped without
 * an error.
 */
package de.draveria.android.braze.manager

import com.appboy.Appboy
import de.draveria.android.braze.AppBoyProvider
import de.draveria.domain.preferences.AppPreferences
import de.draveria.shared.domain.braze.BrazeManager
import locale.LocaleManager
import time.TimeProvider
import de.draveria.shared.formatIsoDate as formatDate
import de.draveria.shared.toMD5
import io.reactivex.Completable
import javax.inject.Provider

class BrazeManagerOptIn(
    private val appBoyProvider: AppBoyProvider,
    private val countryCode: Provider<String>,
    private val preferences: AppPreferences,
    private val localeManager: LocaleManager,
    private val timeProvider: TimeProvider
) : BrazeManager {

    private val appBoy: Appboy
        get() = appBoyProvider.getAppBoy()

    override fun updateCookieStatus(accepted: Boolean): Completable {
        return Completable.fromAction {
            val status = if (accepted) "accepted" else "declined"
            appBoy.currentUser?.setCustomUserAttribute("app_cookie_status", status)
        }
    }

    override fun updateLoginDates(): Completable {
        return Completable.fromAction {
            val lastLogin = timeProvider.now()
            // Both dates are formatted with the locale current at run time, and the first-login
            // lookup receives the current time as its argument.
            val firstDate =
                preferences.getFirstLoginTime(lastLogin).formatDate(localeManager.getLocale())
            val lastDate =
                lastLogin.formatDate(localeManager.getLocale())

            appBoy.currentUser?.setCustomUserAttribute("first_login_date", firstDate)
            appBoy.currentUser?.setCustomUserAttribute("last_login_date", lastDate)
        }
    }

    override fun updateCountry(): Completable {
        return Completable.fromAction {
            appBoy.currentUser?.setCountry(countryCode.get())
            appBoy.currentUser?.setCustomUserAttribute("country_code", countryCode.get())
        }
    }

    override fun changeUser(userLoginHash: String): Completable {
        return Completable.fromAction {
            // With country code "de" and hash "abc" the Braze id becomes "de_abc". The alias is
            // set only after changeUser, so it lands on the newly selected user.
            val userId = "${countryCode.get()}_$userLoginHash"
            appBoy.changeUser(userId)
            appBoy.currentUser?.setCustomUserAttribute("alias", userLoginHash.toMD5())
        }
    }
}
