package de.draveria.domain.notifications

import de.draveria.domain.repository.PushNotificationsSettingsRepository
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.CompletableUseCase
import de.draveria.shared.domain.notifications.PushNotificationsHandler
import io.reactivex.Completable
import io.reactivex.Single

class SaveNotificationsSettingsUseCase(
    schedulersProvider: SchedulersProvider,
    private val pushNotificationsSettingsRepository: PushNotificationsSettingsRepository,
    private val notificationsHandler: PushNotificationsHandler
) : CompletableUseCase<Boolean>(schedulersProvider) {

    override fun createUseCaseCompletable(param: Boolean): Completable {
        // Runs on subscription; the handler is switched first and the repository is written only
        // after that returns, so a throw skips saving.
        return Single.fromCallable {
            notificationsHandler.setEnabled(param)
        }.flatMapCompletable {
            pushNotificationsSettingsRepository.setPushNotificationsEnabled(param)
        }
    }
}
