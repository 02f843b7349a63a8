/*
 * Decides whether to show an update prompt, using the timestamp and version code that
 * AppVersionRecorder stores.
 */
package app.update

import user.settings.AppPreferences
import time.TimeProvider

class UpdatePromptPolicy(
    private val appPersistence: AppPreferences,
    private val timeProvider: TimeProvider,
) {
    fun shouldShowUpdatePrompt(availableVersionCode: Int): Boolean {
        val timeDifference = timeProvider.now() - appPersistence.lastSyncTimestamp
        // one week in milliseconds
        val showUpdateAfterOneWeek = timeDifference > 604800000L
        // The comparison is strict, so an available code equal to the stored one does not by
        // itself trigger the prompt.
        val showUpdateAfterAppUpdate =
            availableVersionCode > appPersistence.storedAppVersionCode
        return showUpdateAfterOneWeek || showUpdateAfterAppUpdate
    }
}
