/*
 * Stores and reads whether push notifications are enabled, both as RxJava results.
 */
package de.draveria.domain.repository

import io.reactivex.Completable
import io.reactivex.Single

interface PushNotificationsSettingsRepository {

    fun setPushNotificationsEnabled(pushNotificationsEnabled: Boolean): Completable

    fun isPushNotificationsEnabled(): Single<Boolean>
}
