/*
 * Supplies the NoParamSingleUseCase base with the repository's getPushEnabled Single, where r_2 is
 * an alias for the RxJava Single. The schedulers provider is passed to the base class and is not
 * used here.
 */
package app.notifications.settings2

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single as r_2
import pushsettings.PushNotificationsSettingsRepository

internal class GetPushEnabledUseCase(
    schedulersProvider: TransformerFactory,
    private val pushNotificationsSettingsRepository: PushNotificationsSettingsRepository
) : NoParamSingleUseCase<Boolean>(schedulersProvider) {

    override fun createUseCaseSingle(): r_2<Boolean> = pushNotificationsSettingsRepository.getPushEnabled()
}
