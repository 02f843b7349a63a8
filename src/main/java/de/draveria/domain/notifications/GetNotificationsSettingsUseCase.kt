/*
 * Reads whether push notifications are enabled and emits that flag as a Single from a
 * parameterless use case.
 */
package de.draveria.domain.notifications

import de.draveria.domain.repository.PushNotificationsSettingsRepository
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.shared.domain.base.usecase.SingleUnitUseCase
import io.reactivex.Single

class GetNotificationsSettingsUseCase(
    schedulersProvider: SchedulersProvider,
    private val pushNotificationsSettingsRepository: PushNotificationsSettingsRepository
) : SingleUnitUseCase<Boolean>(schedulersProvider) {

    override fun createUseCaseSingle(): Single<Boolean> {
        // Returns the repository's Single unchanged, so its value and any error reach subscribers
        // directly.
        return pushNotificationsSettingsRepository.isPushNotificationsEnabled()
    }
}
