/*
 * Reports and stores the push notification setting, deferring each read and write until the
 * returned Rx stream is subscribed.
 */
package app.notifications

import androidx.core.app.NotificationManagerCompat
import app.notifications.settings.PushNotificationsRepository
import app.preferences3.AppSettings
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class NotificationPermissionStore(
        private val sharedAppsDataPersistence: AppSettings,
        private val notificationsManager: NotificationManagerCompat
) : PushNotificationsRepository {

    override fun setNotificationsEnabled(enabled: Boolean): Completable {
        return Completable.fromAction { writeEnabled(enabled) }
    }

    override fun getNotificationsEnabled(): Single<Boolean> {
        return Single.fromCallable { readEnabled() }
    }

    private fun readEnabled(): Boolean {
        // True only when the system allows notifications and the stored preference is on, so
        // writing true cannot override a system-level block.
        return notificationsManager.areNotificationsEnabled() && sharedAppsDataPersistence.pushPreference
    }

    private fun writeEnabled(enabled: Boolean) {
        sharedAppsDataPersistence.pushPreference = enabled
    }
}
