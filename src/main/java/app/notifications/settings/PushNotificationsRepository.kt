/*
 * Contract for saving and reading the push notifications enabled flag as Rx streams.
 */
package app.notifications.settings

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface PushNotificationsRepository {

    fun setNotificationsEnabled(enabled: Boolean): Completable

    fun getNotificationsEnabled(): Single<Boolean>
}
