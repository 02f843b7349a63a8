/*
 * Renders the reset-password form from a view-state store and turns each user interaction into an
 * action sent back to that store. The screen never changes state itself. It reads the observed
 * view state for the email text, the optional error and the button-enabled flag. Edits, error
 * dismissal, both button clicks and resume events all go through sendAction, so the store decides
 * what the next state looks like.
 */
package de.draveria.android.dragonfly.ui.resetpassword

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui2.ViewStateStore
import app.navigation3.Strings
import app.theme.CurrentAppTheme
import uimodels.resolved
import de.draveria.android.dragonfly.ui.core.OnResume
import de.draveria.android.dragonfly.ui.resetpassword.ResetPasswordAction.ButtonAction
import de.draveria.android.dragonfly.ui.resetpassword.ResetPasswordAction.DismissError
import de.draveria.android.dragonfly.ui.resetpassword.ResetPasswordAction.UpdateEmail
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.TextInput
import de.draveria.bea.components.button.PrimaryBigButton
import de.draveria.bea.components.button.PrimaryLinkButton
import de.draveria.bea.components.message.CardMessage
import de.draveria.bea.components.message.CardMessageStyle

/**
 * Stateless apart from scroll position. The caller supplies the store, and the composable
 * recomposes whenever the store's view state changes.
 */
@Composable
internal fun ResetPasswordScreen(
    viewModel: ViewStateStore<ResetPasswordViewState, ResetPasswordAction>
) {
    // Nothing is drawn until the first view state is available
    val viewState = viewModel.viewState.observeAsState().value ?: return

    // The column fills the screen and scrolls vertically, so the form stays reachable when the
    // keyboard or a large font shrinks the visible space.
    Column(
        Modifier
            .testTag("ResetPasswordScreen")
            .fillMaxSize()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StyledText(
            text = stringResource(Strings.resetPasswordTitle),
            style = CurrentAppTheme.typography.headline02Mobile
        )

        StyledText(
            text = stringResource(Strings.resetPasswordDescription),
            modifier = Modifier
                .padding(vertical = 8.dp)
                .padding(top = 12.dp),
            style = CurrentAppTheme.typography.display02Mobile
        )

        // The error card is shown only while the state carries an error. Closing it sends
        // DismissError, so the card disappears only once the store clears the error.
        AnimatedVisibility(visible = viewState.error != null) {
            // During the exit animation the content stays composed while the error is already
            // null, so the empty-text fallback keeps the card renderable until it has faded out.
            val errorText = viewState.error?.resolved ?: ""
            CardMessage(
                modifier = Modifier.padding(top = 12.dp),
                text = errorText,
                style = CardMessageStyle.ERROR,
                onCloseClick = { viewModel.sendAction(DismissError) }
            )
        }

        // The field shows viewState.email rather than local text, so a keystroke appears only
        // after UpdateEmail has reached the store and the new email comes back in the state.
        TextInput(
            modifier = Modifier.padding(top = 12.dp),
            value = viewState.email,
            onValueChange = { viewModel.sendAction(UpdateEmail(it)) },
            label = stringResource(Strings.emailLabel),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            singleLine = true,
            maxLines = 1
        )

        Spacer(modifier = Modifier.fillMaxWidth().weight(1.0f))

        // Enabled only when the state says so. In the view model's initial state that means a
        // non-empty email, so an empty field cannot start a reset.
        PrimaryBigButton(
            modifier = Modifier
                .testTag("ResetPasswordScreen.Button.ResetPassword")
                .padding(top = 12.dp),
            text = stringResource(Strings.resetPasswordButton),
            onClick = { viewModel.sendAction(ButtonAction.ResetPasswordButton) },
            enabled = viewState.resetPasswordButtonEnabled
        )

        // Sends NavigateToLoginButton. The view model then navigates to login, carrying the
        // current email along.
        PrimaryLinkButton(
            modifier = Modifier
                .testTag("ResetPasswordScreen.Button.Login")
                .align(Alignment.CenterHorizontally)
                .padding(top = 12.dp),
            label = stringResource(id = Strings.loginLink),
            onClick = { viewModel.sendAction(ButtonAction.NavigateToLoginButton) }
        )
    }

    // Runs on every resume, not just the first, so the view model records its view analytics event
    // each time the screen comes back to the foreground.
    OnResume {
        viewModel.sendAction(ResetPasswordAction.OnResume)
    }
}
