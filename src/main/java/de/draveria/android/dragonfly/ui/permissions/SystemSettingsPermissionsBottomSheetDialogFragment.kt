/*
 * Hosts the system-settings permissions screen in the base fragment and dismisses the dialog
 * whenever the screen requests closing.
 */
package de.draveria.android.dragonfly.ui.permissions

import androidx.compose.runtime.Composable

class SystemSettingsPermissionsBottomSheetDialogFragment : SystemSettingsPermissionsFragmentBase() {
    @Composable
    override fun Content() {
        SystemSettingsPermissionsScreen(
            onCloseClick = { dismiss() }
        )
    }
}
