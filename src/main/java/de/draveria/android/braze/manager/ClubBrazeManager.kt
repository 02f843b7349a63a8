/*
 * Routes each BrazeManager call to either the opt-in or the opt-out implementation, based on the
 * stored opt-in flag.
 */
package de.draveria.android.braze.manager

import de.draveria.domain.preferences.AppPreferences
import de.draveria.shared.domain.braze.BrazeManager
import io.reactivex.Completable

class ClubBrazeManager(
    private val optOutManager: BrazeManager,
    private val optInManager: BrazeManager,
    private val preferences: AppPreferences
) : BrazeManager {

    /**
     * Re-read on every call, so a change of the flag applies from the next call. The choice is
     * made when the Completable is built, not when it is subscribed.
     */
    private val activeManager: BrazeManager get() =
        when {
            preferences.isOptedIn() -> optInManager
            else -> optOutManager
        }

    override fun updateCookieStatus(accepted: Boolean): Completable =
        activeManager.updateCookieStatus(accepted)

    override fun updateLoginDates(): Completable = activeManager.updateLoginDates()

    override fun updateCountry(): Completable = activeManager.updateCountry()

    override fun changeUser(userLoginHash: String): Completable =
        activeManager.changeUser(userLoginHash)
}
