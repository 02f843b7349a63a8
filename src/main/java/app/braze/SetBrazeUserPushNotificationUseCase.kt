/*
 * Copies the current notification status from the reader into the writer each time the completable
 * is subscribed, because fromAction defers the work until subscription.
 */
package app.braze

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable
import notifications.NotificationSettingsWriter
import notifications.NotificationStatusReader

class SetBrazeUserPushNotificationUseCase(
    schedulersProvider: TransformerFactory,
    private val pushNotificationsHandler: NotificationSettingsWriter,
    private val pushNotificationsSettingsRepository: NotificationStatusReader
) : CompletableUseCase(schedulersProvider) {

    /**
     * A SystemNotificationsDisabledException from either call completes the stream instead of
     * failing it, while any other error still reaches the subscriber.
     */
    override fun createUseCaseCompletable(): Completable =
        Completable.fromAction { enablePushNotifications() }
            .onErrorComplete(NotificationsDisabledFilter)

    private fun enablePushNotifications() {
        pushNotificationsHandler.setNotificationsEnabled(pushNotificationsSettingsRepository.isNotificationsEnabled())
    }
}
