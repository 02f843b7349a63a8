/*
 * Draws the confirmation screen shown after a password-reset e-mail was sent, driven entirely by a
 * ViewStateStore passed in by the caller. The screen reads the store's viewState LiveData and
 * renders nothing until a state is present. It then lays out, in one scrollable centred Column, a
 * title, the message with the address in bold, a divider, two underlined text links, a login hint
 * and a login button. Every tap is turned into a ResetPasswordEmailSentAction.ClickAction and
 * passed to sendAction; the only state kept here is the scroll position.
 */
package de.draveria.android.dragonfly.ui.resetpasswordemailsent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import de.draveria.bea.components.StyledText as StyledAnnotatedText
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.button.PrimaryLinkButton
import de.draveria.bea.components.divider.PrimaryDivider
import de.draveria.bea.components.util.safeClickable
import app.navigation3.Strings
import app.theme.CurrentAppTheme
import androidx.compose.foundation.clickable
import app.ui2.ViewStateStore

/**
 * The store is typed by its interface, so any ViewStateStore with these state and action types can
 * drive the screen.
 */
@Composable
fun ResetPasswordEmailSentScreen(
    viewModel: ViewStateStore<ResetPasswordEmailSentViewState, ResetPasswordEmailSentAction>
) {
    // observeAsState without an initial value yields null until the LiveData holds a value, and
    // each new value triggers recomposition.
    val viewState by viewModel.viewState.observeAsState()
    // While no state exists yet, the composable returns early and leaves the screen empty instead
    // of showing a message without an address.
    val state = viewState ?: return
    Column(
        modifier = Modifier
            .testTag("ResetPasswordEmailSentScreen")
            .fillMaxSize()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StyledText(
            text = stringResource(id = Strings.reset_password_email_sent_title),
            style = CurrentAppTheme.typography.headline02Mobile,
            modifier = Modifier.padding(bottom = 20.dp)
        )
        // state.email is the format argument of the message, and the bold span below is located
        // with indexOf, so only its first occurrence is highlighted: for example, a 6-character
        // address starting at index 18 gets the range 18 to 24.
        val message = stringResource(id = Strings.reset_password_email_sent_message, state.email)
        // Highlights the e-mail address inside the message
        StyledAnnotatedText(
            text = AnnotatedString(
                text = message,
                spanStyles = listOf(
                    AnnotatedString.Range(
                        CurrentAppTheme.typography.paragraph02Bold.toSpanStyle(),
                        message.indexOf(state.email),
                        message.indexOf(state.email) + state.email.length
                    )
                )
            ),
            style = CurrentAppTheme.typography.display02Mobile,
        )
        // The 28dp vertical padding separates the message from the two links below.
        PrimaryDivider(
            modifier = Modifier
                .padding(vertical = 28.dp)
                .fillMaxWidth()
        )
        // Tapping this link sends WrongEmailEnteredLink; the test tag lets UI tests find it.
        StyledText(
            text = stringResource(id = Strings.reset_password_enter_email_again),
            style = CurrentAppTheme.typography.display02Mobile.copy(
                textDecoration = TextDecoration.Underline
            ),
            color = CurrentAppTheme.colors.raven100,
            modifier = Modifier
                .testTag("EmailSentScreen.Button.EnterEmailAgain")
                .clickable(
                    onClick = safeClickable { viewModel.sendAction(ResetPasswordEmailSentAction.ClickAction.WrongEmailEnteredLink) }
                )
        )
        // Padding comes after clickable in the chain, so the 20dp top and 10dp bottom space also
        // counts as part of the tap target for DidNotReceiveEmailLink.
        StyledText(
            text = stringResource(id = Strings.reset_password_send_email_again),
            style = CurrentAppTheme.typography.display02Mobile.copy(
                textDecoration = TextDecoration.Underline
            ),
            color = CurrentAppTheme.colors.raven100,
            modifier = Modifier
                .testTag("EmailSentScreen.Button.SendEmailAgain")
                .clickable(
                    onClick = safeClickable { viewModel.sendAction(ResetPasswordEmailSentAction.ClickAction.DidNotReceiveEmailLink) }
                )
                .padding(
                    top = 20.dp,
                    bottom = 10.dp
                )
        )
        // Weighted filler between the links and the login section below them.
        Spacer(modifier = Modifier.fillMaxHeight().weight(1f))
        // align(Start) overrides the Column's centred alignment, and offset moves the hint 8dp
        // down visually without changing its measured size.
        StyledText(
            text = stringResource(id = Strings.reset_password_email_sent_login_hint),
            style = CurrentAppTheme.typography.display02Mobile,
            modifier = Modifier
                .align(Alignment.Start)
                .offset(y = 8.dp)
        )
        // The button sends NavigateToLoginButton and is left-aligned to line up with the hint
        // above it.
        PrimaryLinkButton(
            label = stringResource(id = Strings.login),
            onClick = { viewModel.sendAction(ResetPasswordEmailSentAction.ClickAction.NavigateToLoginButton) },
            modifier = Modifier
                .testTag("EmailSentScreen.Button.Login")
                .align(Alignment.Start),
        )
    }
}
