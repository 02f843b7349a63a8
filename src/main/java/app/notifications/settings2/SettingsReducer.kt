/*
 * Builds the next ViewState2 from the current state and an action, one field at a time. Only
 * UpdateNotifications changes anything: it overwrites both isChecked and showFooter, while every
 * other action yields an equal copy.
 */
package app.notifications.settings2

import app.core.mvi.Reducer

class SettingsReducer : Reducer<ViewState2, Action2> {

    private fun reduceShowFooter(state: Boolean, action: Action2): Boolean =
        if (action is UpdateNotifications) {
            action.showFooter
        } else {
            state
        }

    private fun reduceIsChecked(state: Boolean, action: Action2): Boolean =
        if (action is UpdateNotifications) {
            action.isChecked
        } else {
            state
        }

    override fun reduce(
        state: ViewState2,
        action: Action2
    ): ViewState2 {
        // A new instance is always returned. Example: state (false, false) with
        // UpdateNotifications(true, false) gives (true, false); with RefreshCurrentState(true) it
        // stays (false, false).
        return ViewState2(
            isChecked = reduceIsChecked(
                state = state.isChecked,
                action = action
            ),
            showFooter = reduceShowFooter(
                state = state.showFooter,
                action = action
            )
        )
    }

}
