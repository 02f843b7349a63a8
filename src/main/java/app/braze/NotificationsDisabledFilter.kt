/*
 * Provides an RxJava predicate that matches only SystemNotificationsDisabledException, so streams
 * can use it to swallow that error while every other throwable still propagates.
 */
package app.braze

import de.draveria.shared.domain.notifications.SystemNotificationsDisabledException
import io.reactivex.rxjava3.functions.Predicate

/**
 * Used to catch notification disabled exception
 */
object NotificationsDisabledFilter : Predicate<Throwable> {
    override fun test(throwable: Throwable): Boolean = isNotificationsDisabled(throwable)

    private fun isNotificationsDisabled(throwable: Throwable): Boolean {
        return throwable is SystemNotificationsDisabledException
    }
}
