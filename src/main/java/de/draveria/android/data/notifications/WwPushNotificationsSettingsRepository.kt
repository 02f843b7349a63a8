package de.draveria.android.data.notifications

import app.preferences3.AppSettings
import de.draveria.domain.repository.PushNotificationsSettingsRepository
import io.reactivex.Completable
import io.reactivex.Single

/** The Club's push switch, kept in the app's settings (the flag the Shop's push settings keep too). */
class WwPushNotificationsSettingsRepository(
    private val sharedAppsDataPersistence: AppSettings
) : PushNotificationsSettingsRepository {

    override fun setPushNotificationsEnabled(pushNotificationsEnabled: Boolean): Completable =
        Completable.fromAction { sharedAppsDataPersistence.pushPreference = pushNotificationsEnabled }

    override fun isPushNotificationsEnabled(): Single<Boolean> = Single.fromCallable { sharedAppsDataPersistence.pushPreference }
}
