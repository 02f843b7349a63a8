/*
 * Reads the persisted time-machine flag from the app preferences.
 */
package app.settings2

import user.settings.AppPreferences

class PersistedFlagReader(private val appPersistence: AppPreferences) {

    fun readFlag(): Boolean = appPersistence.isTimeMachineEnabled
}
