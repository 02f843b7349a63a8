/*
 * Writes one Boolean under the notification-permission ask-again key when invoked with mutable
 * preferences, replacing any value stored there before.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.MutablePreferences
import app.preferences2.PreferenceKeys

internal class ShouldAskAgainNotificationPermissionEdit(private val shouldAskAgain: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.askAgainNotificationPermission] = shouldAskAgain
    }
}
