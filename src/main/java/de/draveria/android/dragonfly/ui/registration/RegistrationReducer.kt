/*
 * Derives the next registration screen state from the current state and one action. Each field is
 * computed by its own function, which keeps the old value unless the action concerns that field.
 */
package de.draveria.android.dragonfly.ui.registration

private fun reduceEmail(
    state: RegistrationViewState,
    action: RegistrationAction
) = (action as? RegistrationAction.UpdateEmail)?.email ?: state.email

private fun reduceEmailValid(
    state: RegistrationViewState,
    action: RegistrationAction
) = (action as? RegistrationAction.EmailValidated)?.isValid ?: state.isEmailValid

private fun reducePasswordValid(
    state: RegistrationViewState,
    action: RegistrationAction
) = (action as? RegistrationAction.PasswordValidated)?.isValid ?: state.isPasswordValid

/**
 * Flips the checkbox on each toggle action, so two toggles return it to its starting value.
 */
fun reduceNewsletter(
    state: RegistrationViewState,
    action: RegistrationAction
) = if (action == RegistrationAction.UserAction.NewsletterCheckboxToggled) {
    !state.newsletterChecked
} else {
    state.newsletterChecked
}

private fun reducePassword(
    state: RegistrationViewState,
    action: RegistrationAction
) = (action as? RegistrationAction.UpdatePassword)?.password ?: state.password

/**
 * The button is enabled only when both fields are non-empty, pairing the edited field's new value
 * with the other field's stored value. For example, UpdateEmail("a@b") with an empty stored
 * password gives false.
 */
fun isFormValid(
    state: RegistrationViewState,
    action: RegistrationAction
) = when (action) {
    // The button stays disabled after a register click until an error is shown
    RegistrationAction.UserAction.RegisterButton -> false
    is RegistrationAction.ShowRegistrationError -> true
    is RegistrationAction.UpdateEmail -> action.email.isNotEmpty() && state.password.isNotEmpty()
    is RegistrationAction.UpdatePassword -> state.email.isNotEmpty() && action.password.isNotEmpty()
    else -> state.registerButtonEnabled
}

/**
 * A new error replaces the old one, while dismissing it or editing either field clears it.
 */
private fun reduceError(state: RegistrationViewState, action: RegistrationAction) =
    when (action) {
        is RegistrationAction.ShowRegistrationError -> action.registrationError
        RegistrationAction.DismissRegistrationError, is RegistrationAction.UpdateEmail,
        is RegistrationAction.UpdatePassword -> null
        else -> state.registrationError
    }

/**
 * Every field is computed from the same pre-action state, so no field sees another field's new
 * value.
 */
fun registrationReducer(state: RegistrationViewState, action: RegistrationAction) =
    RegistrationViewState(
        email = reduceEmail(state, action),
        password = reducePassword(state, action),
        registrationError = reduceError(state, action),
        registerButtonEnabled = isFormValid(state, action),
        newsletterChecked = reduceNewsletter(state, action),
        isEmailValid = reduceEmailValid(state, action),
        isPasswordValid = reducePasswordValid(state, action)
    )
