/*
 * Draws the registration form entirely from a view state observed from the store, and turns each
 * user interaction into a `RegistrationAction` sent back through `sendAction`. The only state the
 * screen holds itself is two focus flags, which decide when validation messages appear. The error
 * card, the field messages and whether the register button is enabled all come from view state
 * fields. A resume of the screen is also forwarded to the store as an action.
 */
package de.draveria.android.dragonfly.ui.registration

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import de.draveria.android.dragonfly.ui.core.OnResume
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.TextInput
import de.draveria.bea.components.button.PrimaryBigButton
import de.draveria.bea.components.button.PrimaryLinkButton
import de.draveria.bea.components.checkbox.Checkbox
import de.draveria.bea.components.link.HyperlinkText
import de.draveria.bea.components.message.CardMessage
import de.draveria.bea.components.message.CardMessageStyle
import app.navigation3.Strings
import app.ui2.ViewStateStore
import app.theme.CurrentAppTheme
import uimodels.resolved

@Composable
fun RegistrationScreen(
    viewModel: ViewStateStore<RegistrationViewState, RegistrationAction>
) {
    // `observeAsState` yields null until the LiveData has a value, and the function then returns
    // before drawing anything. Because this return comes first, `OnResume` is not registered until
    // the first state arrives.
    val viewState = viewModel.viewState.observeAsState().value ?: return
    // Shared vertical gap used as the top padding between the form's sections.
    val vsp = 12.dp
    // Validation errors are only shown while the field is not focused
    var isEmailFocused by remember { mutableStateOf(false) }
    // These flags use plain `remember`, not `rememberSaveable`, so they reset to false whenever
    // the composable leaves composition or the activity is recreated.
    var isPasswordFocused by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .testTag("RegistrationScreen")
            .fillMaxSize()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StyledText(
            text = stringResource(Strings.registration_title),
            style = CurrentAppTheme.typography.headline01Mobile,
        )
        StyledText(
            text = stringResource(Strings.registration_subtitle),
            style = CurrentAppTheme.typography.display02Mobile,
            modifier = Modifier
                .padding(vertical = 8.dp)
                .padding(top = vsp)
        )
        // While the card animates out, its content is still recomposed with `registrationError`
        // already null. The `""` fallback covers that exit frame.
        AnimatedVisibility(visible = viewState.registrationError != null) {
            CardMessage(
                modifier = Modifier.padding(top = vsp),
                text = viewState.registrationError?.resolved ?: "",
                style = CardMessageStyle.ERROR,
                onCloseClick = { viewModel.sendAction(RegistrationAction.DismissRegistrationError) }
            )
        }
        // The field shows only `viewState.email`. Each keystroke is sent as `UpdateEmail`, and the
        // new text appears once the store emits an updated state.
        TextInput(
            modifier = Modifier.padding(top = vsp),
            value = viewState.email,
            onValueChange = { viewModel.sendAction(RegistrationAction.UpdateEmail(it)) },
            onFocusChange = { isEmailFocused = it },
            label = stringResource(Strings.email_label),
            supportingText = if (!isEmailFocused && viewState.email.isNotEmpty() && !viewState.isEmailValid) {
                stringResource(Strings.registration_email_error)
            } else {
                null
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
            singleLine = true,
            maxLines = 1
        )
        TextInput(
            modifier = Modifier.padding(top = vsp),
            value = viewState.password,
            onValueChange = { viewModel.sendAction(RegistrationAction.UpdatePassword(it)) },
            onFocusChange = { isPasswordFocused = it },
            label = stringResource(Strings.password_label),
            supportingText = if (!isPasswordFocused && viewState.password.isNotEmpty() && !viewState.isPasswordValid) {
                stringResource(Strings.registration_password_error)
            } else {
                null
            },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            singleLine = true,
            maxLines = 1
        )
        Box(modifier = Modifier.padding(top = vsp)) {
            Row(
                modifier = Modifier
                    .background(CurrentAppTheme.colors.raven10)
                    .padding(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The callback ignores the new boolean and sends a bare toggle, so the store flips
                // `newsletterChecked` itself. The box reflects the change only after the next
                // state.
                Checkbox(
                    modifier = Modifier.align(Alignment.Top),
                    checked = viewState.newsletterChecked,
                    onCheckedChange = { viewModel.sendAction(RegistrationAction.UserAction.NewsletterCheckboxToggled) }
                )
                StyledText(
                    text = stringResource(Strings.registration_newsletter),
                    style = CurrentAppTheme.typography.caption01Light,
                    modifier = Modifier.padding(horizontal = vsp)
                )

            }
        }

        Row(
            modifier = Modifier.padding(top = vsp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each visible link text is mapped to a string key, and on click that key goes through
            // `RegistrationDataLinkType.valueOf`. Each key must therefore match an enum constant
            // name exactly, or `valueOf` throws `IllegalArgumentException`.
            HyperlinkText(
                fullText = stringResource(Strings.registration_legal_text),
                hyperLinks = mapOf(
                    stringResource(Strings.privacy_policy) to "PRIVACY_POLICY",
                    stringResource(Strings.terms_and_conditions) to "TERMS_AND_CONDITIONS"
                ),
                onLinkClick = {
                    viewModel.sendAction(
                        RegistrationAction.UserAction.Hyperlink(
                            RegistrationDataLinkType.valueOf(
                                it
                            )
                        )
                    )

                }
            )
        }

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
        // The click action carries no email or password, so the store has to use the values it
        // already holds from the earlier `Update` actions. Whether the button is enabled is
        // decided entirely by the store through `registerButtonEnabled`.
        PrimaryBigButton(
            modifier = Modifier
                .testTag("RegistrationScreen.Button.Register")
                .padding(top = vsp),
            text = stringResource(Strings.register_button),
            enabled = viewState.registerButtonEnabled,
            onClick = { viewModel.sendAction(RegistrationAction.UserAction.RegisterButton) }
        )
        // This is the only child centered horizontally; all other children follow the column's
        // `Alignment.Start`.
        PrimaryLinkButton(
            modifier = Modifier
                .testTag("RegistrationScreen.Button.Login")
                .padding(top = vsp)
                .align(Alignment.CenterHorizontally),
            label = stringResource(Strings.login_button),
            onClick = { viewModel.sendAction(RegistrationAction.UserAction.NavigateToLoginButton) }
        )
    }

    // Sends `OnResume` each time the screen resumes, so the store can refresh its state then. This
    // call sits outside the `Column` and runs only after the early null-state return has passed.
    OnResume(
        onEvent = { viewModel.sendAction(RegistrationAction.OnResume) },
    )
}
