package de.draveria.android.dragonfly.ui.notifications

import de.draveria.android.dragonfly.domain.entities.notifications.PushNotificationsState
import app.ui2.ViewAction

sealed interface PushNotificationsAction : ViewAction {

    sealed interface UserAction : PushNotificationsAction {
        // Sent when the user switches the push notifications toggle.
        data object ToggleNotificationsAction : UserAction {
            /**
             * Returns a short fixed label instead of the data object's default name.
             */
            override fun toString(): String = "ToggleNotificationsState"
        }

        // Sent when the user clicks the link to the system notification settings.
        data object SettingsLinkAction : UserAction {
            override fun toString(): String = "SettingsLink"
        }
    }

    // Received when the screen goes through onResume callback and starts / resumes.
    data object OnResumeAction : PushNotificationsAction {
        override fun toString(): String = "OnResume"
    }

    /**
     * Carries a state read from the reader; it is the only action the reducer applies.
     */
    data class StateUpdated(
        val state: PushNotificationsState
    ) : PushNotificationsAction
}
