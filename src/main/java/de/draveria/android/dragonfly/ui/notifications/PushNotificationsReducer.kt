/*
 * Builds the next view state: a StateUpdated action supplies the new notification state, and any
 * other action keeps the current one.
 */
package de.draveria.android.dragonfly.ui.notifications

fun pushNotificationsReducer(
    state: PushNotificationsViewState,
    action: PushNotificationsAction
): PushNotificationsViewState {
    return PushNotificationsViewState(
        pushNotificationsState = (action as? PushNotificationsAction.StateUpdated)?.state
            ?: state.pushNotificationsState
    )
}
