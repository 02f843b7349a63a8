package app.notifications.settings2

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import kj.a_2
import kj.r_2
import notifications.NotificationSettingsWriter
import pushsettings.PushNotificationsSettingsRepository

internal class UpdatePushEnabledUseCase(
    schedulersProvider: TransformerFactory,
    private val pushNotificationsSettingsRepository: PushNotificationsSettingsRepository,
    private val notificationsHandler: NotificationSettingsWriter
) : ParamCompletableUseCase<Boolean>(schedulersProvider) {

    /**
     * Both the notifications handler and the repository receive the same param; the handler call
     * is set up first in the chain, the repository write second.
     */
    override fun createUseCaseCompletable(param: Boolean): a_2 {
        return r_2.o { notificationsHandler.setNotificationsEnabled(param) }
            .n { pushNotificationsSettingsRepository.setPushEnabled(param) }
    }

}
