/*
 * Lists every event the login screen's reduce function handles, from typed input and validation
 * results to error display and button clicks.
 */
package de.draveria.android.dragonfly.ui.login

import app.ui2.ViewAction
import uimodels.StringOrResId

sealed interface LoginAction : ViewAction{
    data class UpdateEmail(val email: String): LoginAction
    data class ShowLoginError(val loginError: StringOrResId) : LoginAction
    data class EmailValidated(val isEmailValid: Boolean) : LoginAction
    data object DismissLoginError: LoginAction
    data class UpdatePassword (val password: String): LoginAction

    sealed interface ButtonClick : LoginAction {
        data object LoginButton : ButtonClick
        data object NavigateToRegistrationButton: ButtonClick
        data object ForgotPasswordButton : ButtonClick
    }

    /**
     * reduce changes no state field for OnResume; every field keeps its current value.
     */
    data object OnResume : LoginAction
}
