/*
 * Defines the actions for the system settings permissions screen; its one command,
 * SystemSettingsCta, asks the view model to navigate.
 */
package de.draveria.android.dragonfly.ui.permissions

import app.ui2.ViewAction

sealed class SystemSettingsPermissionsAction : ViewAction {
    sealed class SystemSettingsPermissionsCommand : SystemSettingsPermissionsAction() {
        data object SystemSettingsCta : SystemSettingsPermissionsCommand()
    }
}
