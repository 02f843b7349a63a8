/*
 * Builds DataStore preference objects, either an empty frozen one or an editable one filled from
 * the given pairs.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

fun emptyPreferences(): Preferences {
    return MutablePreferences(startFrozen = true)
}

fun preferencesOf(vararg pairs: Preferences.PreferencePair<*>): MutablePreferences {
    // The object is started unfrozen so that putAll can add the pairs.
    val preferences = MutablePreferences(startFrozen = false)
    preferences.putAll(*pairs)
    return preferences
}
