/*
 * Turns each push notification action into a fresh view state, deriving the enabled flag and a
 * one-shot open-settings flag.
 */
package app.notifications.settings

import app.core.mvi.Reducer

class PushNotificationsReducer : Reducer<PushNotificationsViewState, PushNotificationsAction> {

    override fun reduce(
        state: PushNotificationsViewState,
        action: PushNotificationsAction
    ): PushNotificationsViewState {
        // openApplicationSettings is true only for the action that set it, so the next action
        // (e.g. Idle) resets it to false.
        return PushNotificationsViewState(
            notificationsEnabled = state.reduceNotificationsEnabled(action),
            openApplicationSettings = action.isOpenSettingsAction()
        )
    }

    private fun PushNotificationsViewState.reduceNotificationsEnabled(action: PushNotificationsAction): Boolean {
        return when (action) {
            is UpdatePushNotificationsSettings -> action.enabled
            is OpenApplicationSettings -> false
            else -> notificationsEnabled
        }
    }

    private fun PushNotificationsAction.isOpenSettingsAction(): Boolean {
        return this is OpenApplicationSettings
    }
}
