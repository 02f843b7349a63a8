/*
 * Holds the app update screen's state and turns its two actions into side effects. The config
 * comes from navigation arguments, the state never changes after construction, and taps become
 * navigation requests, plus a dismissal call for close.
 */
package de.draveria.android.dragonfly.ui.appupdate

import androidx.lifecycle.SavedStateHandle
import de.draveria.android.dragonfly.domain.appupdate.AppUpdateConfig
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.net.URI
import app.navigation.NavigationListener
import appupdate.AppUpdateHandler

class AppUpdateViewModel(
    private val navigator: NavigationListener,
    savedStateHandle: SavedStateHandle,
    private val dismissAppUpdateMessage: AppUpdateHandler,
    private val extendedCoroutineScope: CoroutineScope
) : BaseViewModel<AppUpdateViewState, AppUpdateAction>(AppUpdateViewState(AppUpdateFragmentArgs.fromSavedStateHandle(savedStateHandle).appUpdateConfig)) {

    /**
     * Read again from the same SavedStateHandle, so action handlers use the config directly rather
     * than through the view state.
     */
    private val appUpdateConfig: AppUpdateConfig =
        AppUpdateFragmentArgs.fromSavedStateHandle(savedStateHandle).appUpdateConfig

    /**
     * Ignores the action and returns the current state, so the view state stays the one built from
     * the arguments.
     */
    override val reducer: (AppUpdateViewState, AppUpdateAction) -> AppUpdateViewState =
        { _, _ -> getCurrentState() }

    private fun handleClose(message: String) {
        // launch returns at once, so the navigation below runs without waiting for dismiss to
        // finish.
        extendedCoroutineScope.launch {
            dismissAppUpdateMessage.dismiss(message)
        }
        navigator.onNavigationChanged(
            NavigationDestination.Dismiss(
                NavigationDestination.AppUpdate(
                    appUpdateConfig
                )
            ), NavigationDestination.AppUpdate(appUpdateConfig = appUpdateConfig)
        )
    }

    override suspend fun processAction(state: AppUpdateViewState, action: AppUpdateAction) {
        when (action) {
            is AppUpdateMainCtaAction -> {
                // With no deeplink the CTA does nothing. A string that java.net.URI cannot parse
                // throws URISyntaxException here.
                appUpdateConfig.button.deeplink?.let {
                    navigator.onNavigationChanged(
                        NavigationDestination.NotSupportedScheme(
                            URI(it)
                        ), NavigationDestination.AppUpdate(appUpdateConfig = appUpdateConfig)
                    )
                }
            }
            is AppUpdateCloseAction -> {
                // The config's id is what gets passed to dismiss.
                handleClose(appUpdateConfig.id)
            }
        }
    }
}
