package tracking

import kotlinx.coroutines.flow.StateFlow as h_2

/**
 * Provides access to read and manipulate the consent status stored into the app.
 */
interface TrackingConsentSource {

    /**
     * Returns an [h_2] of the stored [CookieConsent] status.
     *
     * @see CookieConsent
     */
    fun observeConsent(): h_2<CookieConsent?>

    /**
     * Set the accepted status for the [CookieConsent].
     */
    fun grantConsent()

    /**
     * Set the refused status for the [CookieConsent].
     */
    fun revokeConsent()
}
