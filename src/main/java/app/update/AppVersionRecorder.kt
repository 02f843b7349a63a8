/*
 * Saves the current time and the given version code together, which UpdatePromptPolicy later reads
 * to decide on a prompt.
 */
package app.update

import user.settings.AppPreferences
import time.TimeProvider

class AppVersionRecorder(
    private val appPersistence: AppPreferences,
    private val timeProvider: TimeProvider,
) {
    fun recordAppVersion(newAppVersionCode: Int) {
        appPersistence.lastSyncTimestamp = timeProvider.now()
        appPersistence.storedAppVersionCode = newAppVersionCode
    }
}
