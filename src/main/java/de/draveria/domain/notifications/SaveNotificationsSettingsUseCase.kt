/*
 * Saves the push notification setting in two steps: first through the notification settings
 * writer, then in the settings repository. The Completable finishes only after both succeed.
 */
package de.draveria.domain.notifications

import de.draveria.domain.repository.PushNotificationsSettingsRepository
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.CompletableUseCase
import notifications.NotificationSettingsWriter
import io.reactivex.Completable
import io.reactivex.Single

class SaveNotificationsSettingsUseCase(
    schedulersProvider: SchedulersProvider,
    private val pushNotificationsSettingsRepository: PushNotificationsSettingsRepository,
    private val notificationsHandler: NotificationSettingsWriter
) : CompletableUseCase<Boolean>(schedulersProvider) {

    override fun createUseCaseCompletable(param: Boolean): Completable {
        // The writer runs lazily on subscription; if it throws, the repository step is skipped.
        return Single.fromCallable {
            notificationsHandler.setNotificationsEnabled(param)
        }.flatMapCompletable {
            pushNotificationsSettingsRepository.setPushNotificationsEnabled(param)
        }
    }
}
