/*
 * Draws the data capture settings screen: a scrolling privacy text with a privacy policy link,
 * then a bottom row with a cookie details button and a consent toggle. Each user interaction
 * becomes a MyAccountDataCaptureAction sent to the store, which by default is the
 * MyAccountDataCaptureViewModel obtained through viewModel(). The screen holds no state of its
 * own, and the toggle position is read from the observed view state. The OnCreate and OnResume
 * hooks dispatch lifecycle actions so the view model can load consent and log the screen view.
 */
package de.draveria.android.dragonfly.ui.myaccount.datacapture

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
import app.navigation3.Strings
import app.theme.CurrentAppTheme
import app.ui2.ViewStateStore
import de.draveria.android.dragonfly.ui.core.OnCreate
import de.draveria.android.dragonfly.ui.core.OnResume
import de.draveria.bea.components.button.PrimaryLinkButton
import de.draveria.bea.components.link.HyperlinkText
import de.draveria.bea.components.toggle.Toggle

@Composable
fun MyAccountDataCaptureScreen(
    store: ViewStateStore<MyAccountDataCaptureViewState, MyAccountDataCaptureAction> = viewModel<MyAccountDataCaptureViewModel>()
) {
    // Until the LiveData has emitted a state, observeAsState yields null and the function returns
    // without drawing anything, so neither the content nor the lifecycle hooks exist before the
    // first state.
    val viewState: MyAccountDataCaptureViewState = store.viewState.observeAsState().value ?: return

    Column(
        modifier = Modifier
            .background(color = CurrentAppTheme.colors.background)
            .testTag("MyAccountDataCapture.Contents.Root"),
    ) {
        // Weight 1f lets this scrolling column take the height left over by the bottom row, which
        // keeps the row at the bottom however long the text is.
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            HyperlinkText(
                modifier = Modifier
                    .testTag("MyAccountDataCapture.Contents.MainText")
                    .padding(top = 2.dp),
                fullText = stringResource(Strings.dataCaptureText),
                hyperLinks = mapOf(
                    stringResource(Strings.dataCapturePrivacyPolicyLink) to ""
                ),
                style = CurrentAppTheme.typography.display02Mobile,
                onLinkClick = { _ ->
                    store.sendAction(MyAccountDataCaptureAction.ClickAction.PrivacyPolicy)
                }
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 13.dp, end = 20.dp, bottom = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.weight(1f)) {
                PrimaryLinkButton(
                    modifier = Modifier.testTag("MyAccountDataCapture.Contents.CookieDetailsCta"),
                    label = stringResource(id = Strings.dataCaptureCookieDetails),
                    onClick = {
                        store.sendAction(
                            MyAccountDataCaptureAction.ClickAction.CookieDetails
                        )
                    }
                )
            }
            Toggle(
                modifier = Modifier.testTag("MyAccountDataCapture.Contents.Toggle"),
                checked = viewState.isDataToggleSelected,
                onCheckedChange = {
                    store.sendAction(
                        MyAccountDataCaptureAction.ClickAction.DataToggle
                    )
                }
            )
        }

        OnCreate {
            store.sendAction(MyAccountDataCaptureAction.OnCreate)
        }

        OnResume {
            store.sendAction(MyAccountDataCaptureAction.OnResume)
        }
    }

}
