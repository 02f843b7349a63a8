/*
 * Computes the next view state from the current state and an action, deriving each field through
 * its own helper. Only UpdateNotifications changes values; other actions yield an equal state.
 */
package de.draveria.domain.notifications

import app.core.mvi.Reducer

class PushNotificationsReducer :
    Reducer<PushNotificationsSettingsViewState, PushNotificationsAction> {

    private fun updateShowFooter(showFooter: Boolean, action: PushNotificationsAction): Boolean =
        when (action) {
            is UpdateNotifications -> action.showFooter
            else -> showFooter
        }


    private fun updateIsChecked(isChecked: Boolean, action: PushNotificationsAction): Boolean =
        when (action) {
            is UpdateNotifications -> action.isChecked
            else -> isChecked
        }


    /**
     * Builds a new instance each time; e.g. state (false, true) with UpdateNotifications(true,
     * false) becomes (true, false).
     */
    override fun reduce(
        state: PushNotificationsSettingsViewState,
        action: PushNotificationsAction
    ): PushNotificationsSettingsViewState = PushNotificationsSettingsViewState(
        updateIsChecked(state.isChecked, action),
        updateShowFooter(state.showFooter, action)
    )
}
