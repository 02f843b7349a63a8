/*
 * Applies a whole user profile to mutable preferences in one call, so the id, first name, last
 * name and email keys always change together.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.MutablePreferences
import de.draveria.android.dragonfly.domain.user.User
import el.B_2
import app.preferences2.PreferenceKeys

/** Stores the user's fields, or clears them when there is no user. */
internal class UserPreferencesEdit(private val user: User?, private val helper: B_2) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // With a user, all four keys are overwritten with the fields exactly as given, even when a
        // stored value already matches.
        user?.let {
            preferences[PreferenceKeys.customerId] = it.id
            preferences[PreferenceKeys.userFirstName] = it.firstName
            preferences[PreferenceKeys.userLastName] = it.lastName
            preferences[PreferenceKeys.userEmail] = it.email
        } ?: run {
            // With null, all four keys are removed, so a later read of any of them yields null
            // rather than a stale value.
            preferences.remove(PreferenceKeys.customerId)
            preferences.remove(PreferenceKeys.userFirstName)
            preferences.remove(PreferenceKeys.userLastName)
            preferences.remove(PreferenceKeys.userEmail)
        }
    }
}
