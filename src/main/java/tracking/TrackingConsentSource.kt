package tracking

import kotlinx.coroutines.flow.StateFlow

/**
 * Provides access to read and manipulate the consent status stored into the app.
 */
interface TrackingConsentSource {

    /**
     * Returns an [StateFlow] of the stored [CookieConsent] status.
     *
     * @see CookieConsent
     */
    fun observeConsent(): StateFlow<CookieConsent?>

    /**
     * Set the accepted status for the [CookieConsent].
     */
    fun grantConsent()

    /**
     * Set the refused status for the [CookieConsent].
     */
    fun revokeConsent()
}
