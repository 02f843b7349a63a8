/*
 * Use case that applies an enabled flag first to the notification settings writer and then to the
 * repository, as one Completable.
 */
package app.notifications.settings

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import notifications.NotificationSettingsWriter

class UpdatePushNotificationsSettingsUseCase(
    schedulersProvider: TransformerFactory,
    private val notificationsRepository: PushNotificationsRepository,
    private val notificationsHandler: NotificationSettingsWriter
) : ParamCompletableUseCase<Boolean>(schedulersProvider) {

    override fun createUseCaseCompletable(param: Boolean): Completable {
        // The writer call runs on subscription; if it throws, the error ends the chain and the
        // repository is never written.
        return Single.fromCallable { notificationsHandler.setNotificationsEnabled(param) }
            .flatMapCompletable { notificationsRepository.setNotificationsEnabled(param) }
    }
}
