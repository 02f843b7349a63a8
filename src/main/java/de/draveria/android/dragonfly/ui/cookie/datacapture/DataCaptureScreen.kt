/*
 * Draws the data capture consent screen from a view state store: it reads the latest
 * DataCaptureViewState and turns each tap into a DataCaptureAction sent back to the store. The
 * main text scrolls and fills the height left over, while the toggle row, divider and two buttons
 * stay fixed below it. Only the toggle reads the state; the rest comes from string resources. Test
 * tags on each part let UI tests find them.
 */
package de.draveria.android.dragonfly.ui.cookie.datacapture

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import de.draveria.bea.components.button.PrimaryBigButton
import de.draveria.bea.components.button.PrimaryLinkButton
import de.draveria.bea.components.divider.PrimaryDivider
import de.draveria.bea.components.link.HyperlinkText
import de.draveria.bea.components.toggle.Toggle
import app.navigation3.Strings
import app.theme.CurrentAppTheme
import app.ui2.ViewStateStore

/**
 * The store defaults to the DataCaptureViewModel from Compose's viewModel() helper, so a caller
 * can pass any other ViewStateStore instead.
 */
@Composable
internal fun DataCaptureScreen(
    viewModel: ViewStateStore<DataCaptureViewState, DataCaptureAction> = viewModel<DataCaptureViewModel>()
) {
    // observeAsState yields null until the LiveData holds a value, so the screen draws nothing at
    // first and recomposes once a state arrives.
    val viewState = viewModel.viewState.observeAsState().value ?: return
    Column(
        modifier = Modifier
            .background(CurrentAppTheme.colors.background)
            .testTag("DataCapture.Contents.Root")
    ) {
        // weight(1f) gives this column only the height the bottom column leaves, so long text
        // scrolls instead of pushing the buttons off screen.
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // The privacy policy text is paired with an empty string, and a tap is reported only
            // through onLinkClick as the PrivacyPolicy action.
            HyperlinkText(
                modifier = Modifier
                    .testTag("DataCapture.Contents.MainText")
                    .padding(top = 2.dp),
                fullText = stringResource(Strings.dataCaptureText),
                hyperLinks = mapOf(stringResource(Strings.privacyPolicy) to ""),
                style = CurrentAppTheme.typography.display02Mobile,
                onLinkClick = {
                    viewModel.sendAction(DataCaptureAction.UserEvent.PrivacyPolicy)
                }
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 13.dp, end = 20.dp, bottom = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This weighted box takes the row width the toggle leaves, which keeps the link
                // button at the start and the toggle at the end.
                Box(
                    modifier = Modifier.weight(1f, fill = true),
                ) {
                    PrimaryLinkButton(
                        modifier = Modifier.testTag("DataCapture.Contents.CookieDetailsCta"),
                        label = stringResource(Strings.cookieDetails),
                        onClick = { viewModel.sendAction(DataCaptureAction.UserEvent.CookieDetails) }
                    )
                }
                // onCheckedChange drops the new value and only sends DataToggle, so the switch
                // moves only when the view model sends a state with a changed
                // isDataToggleSelected.
                Toggle(
                    modifier = Modifier.testTag("DataCapture.Contents.Toggle"),
                    checked = viewState.isDataToggleSelected,
                    onCheckedChange = {
                        viewModel.sendAction(DataCaptureAction.UserEvent.DataToggle)
                    }
                )
            }
            PrimaryDivider()
            // Accept all and confirm selection send distinct actions, so the view model, not the
            // screen, decides what each one stores.
            PrimaryBigButton(
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        top = 20.dp,
                        end = 20.dp
                    )
                    .fillMaxWidth()
                    .testTag("DataCapture.Contents.AcceptCta"),
                text = stringResource(Strings.acceptAll),
                onClick = { viewModel.sendAction(DataCaptureAction.UserEvent.AcceptAll) }
            )
            PrimaryLinkButton(
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        top = 8.dp,
                        end = 20.dp,
                        bottom = 20.dp
                    )
                    .fillMaxWidth()
                    .testTag("DataCapture.Contents.ConfirmSelectionCta"),
                label = stringResource(Strings.confirmSelection),
                onClick = { viewModel.sendAction(DataCaptureAction.UserEvent.ConfirmSelected) }
            )
        }
    }
}
