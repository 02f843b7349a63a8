/*
 * Forwards each BrazeManager call to one of two delegates, chosen anew on every call from the
 * stored fenlaVelPreference: true selects the opt-in manager and false the opt-out one.
 */
package app.braze2

import app.preferences3.AppSettings
import brazemanager.BrazeManager

internal class BrazeOptSwitcher(
    private val brazeManagerOptOut: BrazeManager,
    private val brazeManagerOptIn: BrazeManager,
    private val sharedAppsDataPersistence: AppSettings
) : BrazeManager {

    /**
     * The choice is made when the Completable is built, not when it is subscribed to.
     */
    private fun selectDelegate(): BrazeManager {
        return when (sharedAppsDataPersistence.fenlaVelPreference) {
            true -> brazeManagerOptIn
            false -> brazeManagerOptOut
        }
    }

    override fun updateCookieConsent(isAccepted: Boolean) = selectDelegate().updateCookieConsent(isAccepted)

    override fun updateLoginDates() = selectDelegate().updateLoginDates()

    override fun updateUserLogin(userLoginHash: String) = selectDelegate().updateUserLogin(userLoginHash)

    override fun updateCountry() = selectDelegate().updateCountry()

}
