/*
 * Compose dialog that asks for an email and draws itself from the view model's viewState LiveData.
 * Every edit and click goes back to the view model as an action. Typing sends EmailUpdated, and
 * the reducer stores the text. The button sends RemindMeButton with the current email, which the
 * view model validates. On success a state flag turns true, and the LaunchedEffect below closes
 * the dialog and passes the email to the caller.
 */
package de.draveria.android.dragonfly.ui.pdp.bisr

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui2.ViewStateStore
import app.navigation3.Strings
import resources.Dimens
import app.theme.CurrentAppTheme
import de.draveria.android.dragonfly.ui.bottomsheetoverlay.BottomSheetDialogHeader
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.TextInput
import de.draveria.bea.components.button.PrimaryBigButton

@Composable
fun BackInRenreZoDialogScreen(
    viewModel: ViewStateStore<BackInRenreZoViewState, BackInRenreZoAction> = viewModel<BackInRenreZoViewModel>(),
    isTablet: Boolean,
    onCloseClick: () -> Unit,
    onEmailValid: (String) -> Unit
) {
    // Draws nothing until the LiveData holds a state, because observeAsState without an initial
    // value can yield null.
    val state = viewModel.viewState.observeAsState().value ?: return
    val nestedScrollInterop = rememberNestedScrollInteropConnection()

    Column(
        modifier = Modifier
            .fillMaxHeight(0.95f)
            .nestedScroll(nestedScrollInterop),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BottomSheetDialogHeader(
            title = stringResource(Strings.backInRenreZoTitle),
            onCloseClick = onCloseClick
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = dimensionResource(id = Dimens.horizontalPadding),
                    end = dimensionResource(id = Dimens.horizontalPadding),
                    bottom = dimensionResource(id = Dimens.verticalSpacing)
                )
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = Dimens.verticalSpacing))
        ) {

            StyledText(
                text = stringResource(Strings.backInRenreZoDescription),
                style = CurrentAppTheme.typography.display02Mobile,
                modifier = Modifier
                    .padding(top = 14.dp)
                    .fillMaxWidth()
            )

            TextInput(
                value = state.email,
                onValueChange = { viewModel.sendAction(BackInRenreZoAction.EmailUpdated(it)) },
                label = stringResource(Strings.emailLabel),
                supportingText = if (state.shouldShowEmailError) stringResource(Strings.emailError) else null,
                singleLine = true
            )

            Spacer(modifier = Modifier.weight(1f))

            PrimaryBigButton(
                text = stringResource(Strings.remindMeButton),
                onClick = { viewModel.sendAction(BackInRenreZoAction.ButtonAction.RemindMeButton(state.email)) },
                modifier = Modifier.fillMaxWidth()
            )
        }

        // Close the dialog and hand over the email once it has been validated
        LaunchedEffect(state.isEmailValidationSuccessful) {
            // The check skips the initial false. The reducer never clears the flag, so this runs
            // at most once per view model.
            if (state.isEmailValidationSuccessful) {
                onCloseClick.invoke()
                onEmailValid.invoke(state.email)
            }
        }
    }


}
