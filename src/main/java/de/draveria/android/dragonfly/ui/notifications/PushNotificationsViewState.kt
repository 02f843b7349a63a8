/*
 * Immutable view state carrying one push-notifications state, which starts as UNDETERMINED until
 * something supplies a known value.
 */
package de.draveria.android.dragonfly.ui.notifications

import de.draveria.android.dragonfly.domain.entities.notifications.PushNotificationsState
import app.ui2.ViewState

data class PushNotificationsViewState(
    val pushNotificationsState: PushNotificationsState = PushNotificationsState.UNDETERMINED,
) : ViewState {
    companion object {
        val DEFAULT = PushNotificationsViewState()
    }
}
