/*
 * Turns each Preferences snapshot into the stored push-notification consent value and forwards it
 * downstream.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.Preferences
import app.preferences2.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

class PushNotificationsPermissionConsentCollector<T>(
    private val collector: FlowCollector<Boolean?>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        // There is no default here, so an unset key emits null, unlike the storage and
        // notification collectors, which fall back to true.
        val mode = preferences[PreferenceKeys.pushNotificationsPermissionConsent]

        collector.emit(mode)
    }
}
