/*
 * Immutable state for the push notifications screen, rebuilt by the reducer.
 */
package app.notifications.settings

import app.core.mvi.ViewState

data class PushNotificationsViewState(
    val notificationsEnabled: Boolean,
    val openApplicationSettings: Boolean
) : ViewState
