/*
 * Turns a requested push-enabled flag into a Completable that writes it to two places in order:
 * first the NotificationSettingsWriter, then the settings repository.
 */
package app.notifications.settings2

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import notifications.NotificationSettingsWriter
import app.notifications.settings.PushNotificationsRepository as PushNotificationsSettingsRepository

class UpdatePushEnabledUseCase(
    schedulersProvider: TransformerFactory,
    private val pushNotificationsSettingsRepository: PushNotificationsSettingsRepository,
    private val notificationsHandler: NotificationSettingsWriter
) : ParamCompletableUseCase<Boolean>(schedulersProvider) {

    override fun createUseCaseCompletable(param: Boolean): Completable {
        // fromCallable waits for subscription before calling the writer. The repository
        // Completable starts only after the writer returns, and if the writer throws, the error
        // ends the chain and the repository is never updated.
        return Single.fromCallable { notificationsHandler.setNotificationsEnabled(param) }
            .flatMapCompletable { pushNotificationsSettingsRepository.setNotificationsEnabled(param) }
    }

}
