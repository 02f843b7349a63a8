/*
 * Renders the system-settings permissions prompt as a header with a close action, followed by a
 * padded description and one button. Pressing the button sends the SystemSettingsCta command to
 * the view-state store and then calls onCloseClick. The store defaults to a
 * SystemSettingsPermissionsViewModel obtained through viewModel(), which is scoped to the nearest
 * ViewModelStoreOwner, but any ViewStateStore of the same state and action types can be passed in.
 */
package de.draveria.android.dragonfly.ui.permissions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import de.draveria.android.dragonfly.ui.bottomsheetoverlay.BottomSheetDialogHeader
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.button.PrimaryBigButton
import app.navigation3.Strings
import app.theme.CurrentAppTheme
import app.ui2.ViewStateStore
import app.permissions.state.SystemSettingsPermissionsViewState

@Composable
fun SystemSettingsPermissionsScreen(
    viewModel: ViewStateStore<SystemSettingsPermissionsViewState, SystemSettingsPermissionsAction> = viewModel<SystemSettingsPermissionsViewModel>(),
    onCloseClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top
    ) {
        BottomSheetDialogHeader(
            title = stringResource(Strings.systemSettingsPermissionsTitle),
            onCloseClick = onCloseClick,
        )

        // The 20.dp padding surrounds both children, and spacedBy puts another 20.dp between the
        // description and the button.
        Column(
            modifier = Modifier
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            StyledText(
                text = stringResource(Strings.systemSettingsPermissionsDescription),
                style = CurrentAppTheme.typography.display02Mobile
            )
            // The command is sent before onCloseClick because closing may dismiss the fragment
            // that hosts this screen.
            PrimaryBigButton(
                text = stringResource(Strings.systemSettingsPermissionsButton),
                onClick = {
                    viewModel.sendAction(SystemSettingsPermissionsAction.SystemSettingsPermissionsCommand.SystemSettingsCta)
                    onCloseClick()
                },
            )
        }
    }
}
