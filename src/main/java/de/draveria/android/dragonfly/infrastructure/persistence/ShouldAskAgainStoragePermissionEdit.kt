/*
 * Works like the notification edit but writes the Boolean to the storage-permission ask-again key,
 * overwriting whatever that key held before.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.MutablePreferences
import app.preferences2.PreferenceKeys

internal class ShouldAskAgainStoragePermissionEdit(private val shouldAskAgain: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.askAgainStoragePermission] = shouldAskAgain
    }
}
