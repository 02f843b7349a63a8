/*
 * Draws the cookie consent screen: a scrollable block of text with inline links sits above a block
 * holding a divider and two buttons. Every tap becomes a CookieBannerAction passed to the store's
 * sendAction. The screen reads no state from the store, so the store's action processing decides
 * what each tap leads to. The store defaults to the CookieBannerViewModel from viewModel(), but
 * any ViewStateStore with the same state and action types can be passed in.
 */
package de.draveria.android.dragonfly.ui.cookie.cookiebanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.button.PrimaryBigButton
import de.draveria.bea.components.button.PrimaryLinkButton
import de.draveria.bea.components.divider.PrimaryDivider
import de.draveria.bea.components.link.HyperlinkText
import app.ui2.ViewStateStore
import resources.R
import app.theme.CurrentAppTheme

/**
 * This is the screen to display in order to ask the user for cookie permission.
 */
@Composable
fun CookieBannerScreen(
    viewModel: ViewStateStore<CookieBannerViewState, CookieBannerAction> = viewModel<CookieBannerViewModel>(),
) {

    // The outer column stacks the text block above the button block, and the test tags give UI
    // tests stable names for each node.
    Column(
        modifier =
            Modifier
                .background(CurrentAppTheme.colors.background)
                .testTag("CookieBanner.Contents.Root"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f, fill = false) lets the text block take at most the height left after the
        // buttons, without stretching when the text is short. Together with verticalScroll, this
        // keeps the buttons in view and makes long text scroll instead of pushing them out.
        Column(
            modifier =
                Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 48.dp)
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            StyledText(
                text = stringResource(R.string.mainText),
                style = CurrentAppTheme.typography.display02Mobile,
                modifier =
                    Modifier
                        .testTag("CookieBanner.Contents.MainText"),
            )
            // The callback ignores which link was hit and always sends Decline, so the REFUSE tag
            // is not read here.
            HyperlinkText(
                modifier =
                    Modifier
                        .testTag("CookieBanner.Contents.RefuseText")
                        .padding(top = 2.dp),
                fullText = stringResource(R.string.refuseText),
                hyperLinks =
                    mapOf(
                        stringResource(R.string.refuse) to "REFUSE",
                    ),
                style = CurrentAppTheme.typography.display02Mobile,
            ) {
                viewModel.sendAction(CookieBannerAction.Click.Decline)
            }
            // fullText is built from the same two string resources used as the map keys, so both
            // link texts occur in it, separated by a bar.
            HyperlinkText(
                modifier =
                    Modifier
                        .testTag("CookieBanner.Contents.PrivacyAndImprintText")
                        .padding(top = 2.dp, bottom = 20.dp),
                fullText = "${stringResource(R.string.privacyPolicy)} | ${stringResource(R.string.imprint)}",
                hyperLinks =
                    mapOf(
                        stringResource(R.string.privacyPolicy) to "PRIVACY_POLICY",
                        stringResource(R.string.imprint) to "IMPRINT",
                    ),
                style = CurrentAppTheme.typography.display02Mobile,
            ) {
                // The callback value is parsed with the enum's valueOf, which throws
                // IllegalArgumentException for any string that is not a constant name. The map's
                // tags PRIVACY_POLICY and IMPRINT are the two names handled, and any other
                // constant falls into the empty branch.
                when (CookieBannerLinkType.valueOf(it)) {
                    CookieBannerLinkType.PRIVACY_POLICY -> viewModel.sendAction(CookieBannerAction.Click.PrivacyPolicy)

                    CookieBannerLinkType.IMPRINT -> viewModel.sendAction(CookieBannerAction.Click.Imprint)

                    else -> {}
                }
            }
        }
        // This is the full-width button block. Accept sends AcceptAll and the link-style button
        // sends DataCaptureSettings.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PrimaryDivider()
            PrimaryBigButton(
                modifier =
                    Modifier
                        .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 0.dp)
                        .fillMaxWidth()
                        .testTag("CookieBanner.Contents.AcceptCta"),
                text = stringResource(R.string.acceptCta),
                onClick = {
                viewModel.sendAction(CookieBannerAction.Click.AcceptAll)
            })
            PrimaryLinkButton(
                modifier =
                    Modifier
                        .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 20.dp)
                        .fillMaxWidth()
                        .testTag("CookieBanner.Contents.DataCaptureSettingsCta"),
                label = stringResource(R.string.dataCaptureSettingsCta),
                onClick = {
                viewModel.sendAction(CookieBannerAction.Click.DataCaptureSettings)
            })
        }
    }
}
