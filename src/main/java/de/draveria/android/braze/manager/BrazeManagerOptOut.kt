/*
 * Handles Braze for a user who has not opted in. Cookie status and country are written as in the
 * opted-in variant, but login dates are never sent, and the Braze user id comes from a stored uuid
 * rather than from the login hash.
 */
package de.draveria.android.braze.manager

import com.appboy.Appboy
import de.draveria.android.braze.AppBoyProvider
import de.draveria.domain.preferences.AppPreferences
import de.draveria.shared.domain.braze.BrazeManager
import io.reactivex.Completable
import javax.inject.Provider

class BrazeManagerOptOut(
    private val appBoyProvider: AppBoyProvider,
    private val countryCode: Provider<String>,
    private val preferences: AppPreferences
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
        // Completes at once without touching Braze, so callers can chain it just like the opted-in
        // version.
        return Completable.complete()
    }

    override fun updateCountry(): Completable {
        return Completable.fromAction {
            appBoy.currentUser?.setCountry(countryCode.get())
            appBoy.currentUser?.setCustomUserAttribute("country_code", countryCode.get())
        }
    }

    override fun changeUser(userLoginHash: String): Completable {
        return Completable.fromAction {
            // Without opt-in the user is identified by an anonymous id instead of the login hash
            val uuid = preferences.getUuid()
            // Unlike the opted-in path, no country prefix and no alias attribute are added.
            appBoy.changeUser(toAnonymousId(uuid))
        }
    }
}
