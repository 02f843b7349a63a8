/*
 * Holds the push-notification setting for the settings screen, starting as enabled with no
 * settings prompt. handleAction turns Idle into a read through the get use case, and
 * SavePushNotificationsSettings into a write through the update use case. Both successes come back
 * as UpdatePushNotificationsSettings for the reducer to fold into the view state. A failed write
 * dispatches OpenApplicationSettings instead, while a failed read is dropped. Every subscription
 * is handed to addDisposable.
 */
package com.callaria.android.notifications

import app.notifications.settings.GetPushNotificationsEnabledUseCase
import app.notifications.settings.Idle
import app.notifications.settings.OpenApplicationSettings
import app.notifications.settings.PushNotificationsAction
import app.notifications.settings.PushNotificationsReducer
import app.notifications.settings.PushNotificationsViewState
import app.notifications.settings.SavePushNotificationsSettings
import app.notifications.settings.UpdatePushNotificationsSettings
import app.notifications.settings.UpdatePushNotificationsSettingsUseCase
import de.draveria.shared.base.ActionViewModel

class PushNotificationsViewModel(
    private val getPushNotificationsSettingsUseCase: GetPushNotificationsEnabledUseCase,
    private val savePushNotificationsSettingsUseCase: UpdatePushNotificationsSettingsUseCase,
) : ActionViewModel<PushNotificationsViewState, PushNotificationsAction>() {

    /**
     * Without this name, the property getter would compile to getReducer() and clash on the JVM
     * with the override below.
     */
    @get:JvmName("lazyReducer")
    private val reducer: PushNotificationsReducer by lazy { PushNotificationsReducer() }

    override fun getReducer() = reducer

    override fun createInitialState() = PushNotificationsViewState(
        notificationsEnabled = true,
        openApplicationSettings = false,
    )

    override fun loadUrl(url: String) {
        // Load the settings only if no view state has been produced yet
        if (isViewStateEmpty()) {
            dispatch(Idle)
        }
    }

    /**
     * Errors go to IgnoreErrorConsumer, so a failed read leaves the current state as it was, for
     * example the initial enabled value.
     */
    private fun loadSettings() {
        addDisposable(
            getPushNotificationsSettingsUseCase.execute().subscribe({
                dispatch(UpdatePushNotificationsSettings(it))
            }, IgnoreErrorConsumer)
        )
    }

    /**
     * On success, the requested value is dispatched as the new state without reading it back. For
     * example, saving false yields UpdatePushNotificationsSettings(false).
     */
    private fun saveSettings(enabled: Boolean) {
        addDisposable(
            savePushNotificationsSettingsUseCase.execute(enabled).subscribe({
                dispatchSavedSettings(enabled)
            }, { dispatch(OpenApplicationSettings) })
        )
    }

    private fun dispatchSavedSettings(enabled: Boolean) {
        dispatch(UpdatePushNotificationsSettings(enabled))
    }

    /**
     * Only Idle and SavePushNotificationsSettings start work here. Any other action causes no side
     * effect in this method.
     */
    override fun handleAction(state: PushNotificationsViewState, action: PushNotificationsAction) {
        when (action) {
            is Idle -> loadSettings()
            is SavePushNotificationsSettings -> saveSettings(action.enabled)
            else -> {}
        }
    }
}
