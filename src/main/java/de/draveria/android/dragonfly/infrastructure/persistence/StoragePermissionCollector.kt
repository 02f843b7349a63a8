/*
 * Reads askAgainStoragePermission from each Preferences snapshot and emits it downstream,
 * substituting true when the key has never been written.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.Preferences
import app.preferences2.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

class StoragePermissionCollector<T>(
    private val collector: FlowCollector<Boolean?>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The unchecked cast means a value that is not Preferences fails with ClassCastException.
        val preferences = value as Preferences
        val mode = preferences[PreferenceKeys.askAgainStoragePermission] ?: true
        collector.emit(mode)
    }
}
