/*
 * Drives the push notification settings screen by turning actions into side effects and state
 * refreshes. User actions either open the system notification settings or flip the in-app setting,
 * track the interaction and then read the resulting state back. Resume events also re-read the
 * state and record a screen event. All state changes reach the view through StateUpdated actions,
 * which the reducer copies into the view state.
 */
package de.draveria.android.dragonfly.ui.notifications

import analytics.PushNotificationsSettingsEvent as PushNotificationEvent
import analytics.ScreenEvent
import de.draveria.android.dragonfly.domain.entities.notifications.PushNotificationsState
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.base.BaseViewModel
import de.draveria.bea.uimodels.AppHeaderAppearance
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui2.HeaderAppearanceProvider
import app.navigation.NavigationListener
import push.PushNotificationsReader
import push.PushNotificationsToggle
import app.navigation3.Strings
import app.analytics.EventTracker
import uimodels.asStringOrResId

class PushNotificationsViewModel(
    private val navigator: NavigationListener,
    private val setPushNotificationsState: PushNotificationsToggle,
    private val getPushNotificationsStatus: PushNotificationsReader,
    private val trackEvent: EventTracker
) : BaseViewModel<PushNotificationsViewState, PushNotificationsAction>(PushNotificationsViewState.DEFAULT),
    HeaderAppearanceProvider {

    /**
     * Only StateUpdated changes the view state; all other actions pass through the reducer
     * unchanged.
     */
    override val reducer = ::pushNotificationsReducer

    /**
     * Gives the screen header a fixed title taken from a string resource.
     */
    override val appHeaderAppearance = MutableStateFlow(
        AppHeaderAppearance(
            title = Strings.pushNotificationsHeaderTitle.asStringOrResId()
        )
    )

    override suspend fun processAction(
        currentState: PushNotificationsViewState,
        action: PushNotificationsAction
    ) {
        // StateUpdated needs no side effect here, because the reducer already applies its state.
        when (action) {
            is PushNotificationsAction.UserAction -> handleSettingsAction(currentState, action)
            is PushNotificationsAction.OnResumeAction -> {
                // Refreshes the state each time the screen resumes.
                sendAction(
                    PushNotificationsAction.StateUpdated(getPushNotificationsStatus.getPushNotificationsState())
                )
                trackEvent.trackEvent(ScreenEvent.PushNotificationsScreen)
            }
            is PushNotificationsAction.StateUpdated -> Unit
        }
    }

    /**
     * This is called with the state as it was before the action was handled, so the toggle logic
     * sees the value the user saw.
     */
    private fun handleSettingsAction(
        currentState: PushNotificationsViewState,
        action: PushNotificationsAction.UserAction
    ) {
        when (action) {
            is PushNotificationsAction.UserAction.SettingsLinkAction -> openSystemSettings()
            is PushNotificationsAction.UserAction.ToggleNotificationsAction -> {
                // When notifications are declined at system level, the app setting cannot turn
                // them back on, so the toggle leads to the system settings instead.
                when (PushNotificationsState.SYSTEM_DECLINED == currentState.pushNotificationsState) {
                    true -> openSystemSettings()
                    else -> {
                        // The toggle inverts the state: ALLOWED gives false, and any other
                        // non-system state gives true.
                        val pushState = PushNotificationsState.ALLOWED !=
                            currentState.pushNotificationsState
                        setPushNotificationsState.setPushEnabled(pushState)
                        trackEvent.trackEvent(
                            PushNotificationEvent.ToggleInteracted(pushState)
                        )
                        // The state is read back after writing instead of assuming pushState, so
                        // the UI shows what the reader reports.
                        sendAction(
                            PushNotificationsAction.StateUpdated(getPushNotificationsStatus.getPushNotificationsState())
                        )
                    }
                }
            }
        }
    }

    /**
     * Navigates to the system notification settings, passing MyAccountPushNotifications as the
     * second destination.
     */
    private fun openSystemSettings() {
        navigator.onNavigationChanged(
            NavigationDestination.PushNotificationsSystemSettings,
            NavigationDestination.MyAccountPushNotifications
        )
    }
}
