/*
 * Use case that emits whether push notifications are enabled, taking the value straight from the
 * repository's Single.
 */
package app.notifications.settings

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single

class GetPushNotificationsEnabledUseCase(
    schedulersProvider: TransformerFactory,
    private val pushNotificationsRepository: PushNotificationsRepository
) : NoParamSingleUseCase<Boolean>(schedulersProvider) {

    override fun createUseCaseSingle(): Single<Boolean> {
        return pushNotificationsRepository.getNotificationsEnabled()
    }
}
