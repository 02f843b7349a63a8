/*
 * Turns each preferences snapshot into a CookieConsent, or null, by combining the stored boolean
 * status with the stored last interaction version, and emits the result downstream.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.Preferences
import app.preferences2.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector
import tracking.CookieConsent

class CookieConsentCollector(
    private val collector: FlowCollector<CookieConsent?>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val consentResponse = value[PreferenceKeys.cookieConsentStatus]

        // A consent is only restored when both the status and the version are stored
        val cookieConsent = if (consentResponse != null) {
            val lastInteractionVersion = value[PreferenceKeys.cookieConsentLastInteractionVersion]

            if (lastInteractionVersion != null) {
                // Status true yields Accepted and false yields Declined, each carrying the stored
                // version; for example, true with a stored version v emits Accepted(v).
                if (consentResponse) CookieConsent.Accepted(lastInteractionVersion)
                else CookieConsent.Declined(lastInteractionVersion)
            } else {
                null
            }
        } else {
            null
        }

        collector.emit(cookieConsent)
    }
}
