/*
 * Writes a CookieConsent into mutable preferences as a status flag plus a version, the same pair
 * that CookieConsentCollector reads back.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.MutablePreferences
import app.preferences2.PreferenceKeys
import tracking.CookieConsent

internal class CookieConsentEditor(
    private val consent: CookieConsent?
) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        when {
            // Null clears both keys together, so the collector then emits null rather than a
            // consent built from leftover values.
            consent == null -> {
                preferences.remove(PreferenceKeys.cookieConsentStatus)
                preferences.remove(PreferenceKeys.cookieConsentLastInteractionVersion)
            }
            // Declined stores false and Accepted stores true, and both also store their version,
            // so a later read finds the complete pair.
            consent is CookieConsent.Declined -> {
                preferences[PreferenceKeys.cookieConsentStatus] = false
                preferences[PreferenceKeys.cookieConsentLastInteractionVersion] =
                    consent.lastInteractionVersion
            }
            consent is CookieConsent.Accepted -> {
                preferences[PreferenceKeys.cookieConsentStatus] = true
                preferences[PreferenceKeys.cookieConsentLastInteractionVersion] =
                    consent.lastInteractionVersion
            }
        }
    }
}
