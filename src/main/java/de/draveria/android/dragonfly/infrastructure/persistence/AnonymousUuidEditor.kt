/*
 * Applies a UUID to a mutable preferences map: a non-null value is written under the anonymous
 * UUID key, and null deletes the key instead.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.MutablePreferences
import app.preferences2.PreferenceKeys

internal class AnonymousUuidEditor(
    private val uuid: String?
) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        if (uuid != null) {
            preferences[PreferenceKeys.anonymousUuid] = uuid
        } else {
            preferences.remove(PreferenceKeys.anonymousUuid)
        }
    }
}
