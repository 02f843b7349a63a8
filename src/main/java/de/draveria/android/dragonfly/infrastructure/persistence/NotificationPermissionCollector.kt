/*
 * Maps each Preferences snapshot to the askAgainNotificationPermission flag and passes it on to
 * the wrapped collector.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.Preferences
import app.preferences2.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

class NotificationPermissionCollector<T>(
    private val collector: FlowCollector<Boolean?>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        // An unset key counts as true. A value that is not Preferences throws ClassCastException
        // before anything is emitted.
        val mode = preferences[PreferenceKeys.askAgainNotificationPermission] ?: true

        collector.emit(mode)
    }
}
