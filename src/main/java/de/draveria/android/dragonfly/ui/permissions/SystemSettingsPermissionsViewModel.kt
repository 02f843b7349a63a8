/*
 * Runs the system settings permissions screen. State changes go through the imported reduce
 * function, while processAction handles side effects. The starting state is the
 * SystemSettingsPermissionsViewState object itself. The only action, SystemSettingsCta, tells the
 * navigator to move from the permissions bottom sheet to the system application settings
 * destination.
 */
package de.draveria.android.dragonfly.ui.permissions

import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.base.BaseViewModel
import app.navigation.NavigationListener
import app.permissions.state.SystemSettingsPermissionsViewState
import app.permissions.state.reduce as systemSettingsPermissionsReducer

class SystemSettingsPermissionsViewModel(
    private val navigator: NavigationListener
) : BaseViewModel<
        SystemSettingsPermissionsViewState,
        SystemSettingsPermissionsAction
        >(initialViewState = SystemSettingsPermissionsViewState) {

    // The from argument names the bottom sheet as the origin, so the navigator knows which screen
    // is being left.
    private fun openSystemSettings() {
        navigator.onNavigationChanged(
            to = NavigationDestination.SystemApplicationSettings,
            from = NavigationDestination.SystemSettingsPermissionsBottomSheet
        )
    }

    override val reducer: (SystemSettingsPermissionsViewState, SystemSettingsPermissionsAction) -> SystemSettingsPermissionsViewState =
        ::systemSettingsPermissionsReducer

    override suspend fun processAction(
        state: SystemSettingsPermissionsViewState,
        action: SystemSettingsPermissionsAction
    ) {
        // Because the action hierarchy is sealed, this when has to cover every command, so a new
        // command needs a branch here.
        when (action) {
            is SystemSettingsPermissionsAction.SystemSettingsPermissionsCommand.SystemSettingsCta -> openSystemSettings()
        }
    }
}
