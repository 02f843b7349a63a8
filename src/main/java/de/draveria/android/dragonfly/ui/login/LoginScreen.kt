/*
 * Renders the login form from the state a ViewStateStore publishes and turns every edit, click and
 * resume into a LoginAction sent back to that store. Nothing is drawn until the LiveData holds a
 * value, and each later state recomposes the column. The screen never changes state itself: the
 * fields, the error card and the login button's enabled flag all read from the state.
 */
package de.draveria.android.dragonfly.ui.login

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.CurrentAppTheme
import app.ui2.ViewStateStore
import de.draveria.android.dragonfly.ui.core.OnResume
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.TextInput
import de.draveria.bea.components.button.PrimaryBigButton
import de.draveria.bea.components.button.PrimaryLinkButton
import de.draveria.bea.components.message.CardMessage
import de.draveria.bea.components.message.CardMessageStyle
import uimodels.resolved as text

/**
 * Callers may pass any ViewStateStore with these state and action types; by default viewModel()
 * supplies a LoginViewModel.
 */
@Composable
fun LoginScreen(viewModel: ViewStateStore<LoginViewState, LoginAction> = viewModel<LoginViewModel>()) {
    // observeAsState starts from the LiveData's current value, which is null before anything is
    // posted, and then the screen composes nothing at all.
    viewModel.viewState.observeAsState().value?.let { viewState ->
        Column(
            modifier = Modifier
                .testTag("LoginScreen")
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
        ) {
            StyledText(
                text = stringResource(id = R.string.title_login_screen),
                style = CurrentAppTheme.typography.headline02Mobile,
            )
            StyledText(
                modifier = Modifier.padding(top = 20.dp),
                text = stringResource(id = R.string.login_screen_entry_headline),
                style = CurrentAppTheme.typography.display01Mobile,
            )
            // When loginError turns null the card animates out rather than vanishing at once.
            AnimatedVisibility(visible = viewState.loginError != null) {
                // During the exit animation the card is still composed while loginError is already
                // null, so the text falls back to an empty string.
                CardMessage(
                    modifier = Modifier.padding(top = 20.dp),
                    text = viewState.loginError?.text ?: "",
                    style = CardMessageStyle.ERROR,
                    onCloseClick = { viewModel.sendAction(LoginAction.DismissLoginError) },
                )
            }
            // The field shows whatever email the state holds, so an edit appears only after a
            // state carrying it comes back; the same UpdateEmail action also triggers email
            // validation in the view model.
            TextInput(
                modifier = Modifier.padding(top = 20.dp),
                value = viewState.email,
                onValueChange = { email -> viewModel.sendAction(LoginAction.UpdateEmail(email)) },
                label = stringResource(id = R.string.login_screen_enter_email),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                maxLines = 1,
            )
            // The transformation only masks what is drawn; the state and the UpdatePassword action
            // carry the password unmasked.
            TextInput(
                modifier = Modifier.padding(top = 20.dp),
                value = viewState.password,
                onValueChange = { password -> viewModel.sendAction(LoginAction.UpdatePassword(password)) },
                label = stringResource(id = R.string.login_screen_enter_password),
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                maxLines = 1,
            )
            // The view model answers this click by opening password reset with the email from the
            // state.
            PrimaryLinkButton(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .testTag("LoginScreen.Button.ForgotPassword")
                    .align(Alignment.End),
                label = stringResource(id = R.string.login_screen_forgot_password),
                onClick = { viewModel.sendAction(LoginAction.ButtonClick.ForgotPasswordButton) },
            )
            Spacer(modifier = Modifier.fillMaxHeight().weight(1f))
            // A click sends LoginButton, and the view model then logs in with the email and
            // password from its current state.
            PrimaryBigButton(
                modifier = Modifier
                    .testTag("LoginScreen.Button.Login")
                    .padding(top = 12.dp),
                text = stringResource(id = R.string.login_screen_login_button),
                enabled = viewState.loginButtonEnabled,
                onClick = { viewModel.sendAction(LoginAction.ButtonClick.LoginButton) },
            )
            PrimaryLinkButton(
                modifier = Modifier
                    .testTag("LoginScreen.Button.Register")
                    .padding(top = 12.dp)
                    .align(Alignment.CenterHorizontally),
                label = stringResource(id = R.string.login_screen_example_user_registration_button),
                onClick = { viewModel.sendAction(LoginAction.ButtonClick.NavigateToRegistrationButton) },
            )
        }
        // This sits outside the Column but inside the let, so resumes are reported only once a
        // state exists; the view model tracks a view event for each one.
        OnResume { viewModel.sendAction(LoginAction.OnResume) }
    }
}
