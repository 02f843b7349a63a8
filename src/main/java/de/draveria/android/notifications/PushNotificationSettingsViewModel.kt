package de.draveria.android.notifications

import de.draveria.domain.notifications.GetNotificationsSettingsUseCase
import de.draveria.domain.notifications.PushNotificationsAction
import de.draveria.domain.notifications.PushNotificationsReducer
import de.draveria.domain.notifications.PushNotificationsSettingsViewState
import de.draveria.domain.notifications.RefreshCurrentState
import de.draveria.domain.notifications.SaveNewState
import de.draveria.domain.notifications.UpdateNotifications
import de.draveria.shared.base.ActionViewModel
import de.draveria.shared.logError

/**
 * The push notification settings screen's store: RefreshCurrentState reads the saved switch, SaveNewState saves it;
 * either ends in UpdateNotifications, the one action the reducer applies.
 */
class PushNotificationSettingsViewModel(
    private val getNotificationsSettingsUseCase: GetNotificationsSettingsUseCase,
    private val saveNotificationsSettingsUseCase: de.draveria.domain.notifications.SaveNotificationsSettingsUseCase,
) : ActionViewModel<PushNotificationsSettingsViewState, PushNotificationsAction>() {

    private val reducer = PushNotificationsReducer()

    override fun getReducer() = reducer

    override fun createInitialState() = PushNotificationsSettingsViewState()

    override fun loadUrl(url: String) = Unit

    override fun handleAction(currentState: PushNotificationsSettingsViewState, action: PushNotificationsAction) {
        when (action) {
            is RefreshCurrentState -> addDisposable(getNotificationsSettingsUseCase.execute().subscribe(
                { enabled -> dispatch(UpdateNotifications(enabled, action.showFooter)) }, Throwable::logError
            ))
            // A switch the system does not let on stays off, with the footer to the system's settings.
            is SaveNewState -> addDisposable(saveNotificationsSettingsUseCase.execute(action.isChecked).subscribe(
                { dispatch(UpdateNotifications(action.isChecked, currentState.showFooter)) },
                { dispatch(UpdateNotifications(isChecked = false, showFooter = true)) }
            ))
            else -> Unit
        }
    }
}
