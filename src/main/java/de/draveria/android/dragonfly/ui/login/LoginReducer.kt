/*
 * Builds the next login state from the current one and an action, with one helper per field. Each
 * helper takes the action's value when the action concerns its field and otherwise keeps the
 * current value.
 */
package de.draveria.android.dragonfly.ui.login

fun reduce(
    currentState: LoginViewState,
    action: LoginAction,
) = LoginViewState(
    email = reduceEmail(currentState, action),
    password = reducePassword(currentState, action),
    loginError = reduceLoginError(currentState, action),
    loginButtonEnabled = reduceLoginButtonEnabled(currentState, action),
    isEmailValid = reduceIsEmailValid(currentState, action)
)

private fun reduceEmail(currentState: LoginViewState, action: LoginAction) = when (action) {
    is LoginAction.UpdateEmail -> action.email
    else -> currentState.email
}

private fun reduceIsEmailValid(currentState: LoginViewState, action: LoginAction) = when (action) {
    is LoginAction.EmailValidated -> action.isEmailValid
    else -> currentState.isEmailValid
}

private fun reducePassword(currentState: LoginViewState, action: LoginAction) = when (action) {
    is LoginAction.UpdatePassword -> action.password
    else -> currentState.password
}

private fun reduceLoginButtonEnabled(
    currentState: LoginViewState,
    action: LoginAction
): Boolean = when (action) {
    // A login click disables the button and a shown error re-enables it. Typing enables it only
    // when both fields are non-empty, using the new value and the other field's current one: email
    // "a", password "", UpdatePassword("x") gives true.
    LoginAction.ButtonClick.LoginButton -> false
    is LoginAction.UpdatePassword -> currentState.email.isNotEmpty() && action.password.isNotEmpty()
    is LoginAction.ShowLoginError -> true
    is LoginAction.UpdateEmail -> action.email.isNotEmpty() && currentState.password.isNotEmpty()
    else -> currentState.loginButtonEnabled
}

/**
 * Any edit to either field clears the shown error.
 */
private fun reduceLoginError(
    currentState: LoginViewState,
    action: LoginAction
) = when (action) {
    is LoginAction.UpdatePassword,
    is LoginAction.UpdateEmail,
    is LoginAction.DismissLoginError -> null
    is LoginAction.ShowLoginError -> action.loginError
    else -> currentState.loginError
}
