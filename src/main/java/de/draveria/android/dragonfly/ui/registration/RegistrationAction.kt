/*
 * Defines every event that the registration screen's reducer and view model handle: field edits,
 * validation results, resume, and showing or dismissing errors. A nested group holds the user taps
 * that the view model routes to its button handler.
 */
package de.draveria.android.dragonfly.ui.registration

import app.ui2.ViewAction
import uimodels.StringOrResId

sealed interface RegistrationAction : ViewAction {
    data class EmailValidated(val isValid: Boolean) : RegistrationAction
    data class PasswordValidated(val isValid: Boolean) : RegistrationAction
    data object OnResume : RegistrationAction
    data class UpdateEmail(val email: String) : RegistrationAction
    data class UpdatePassword(val password: String) : RegistrationAction
    data class ShowRegistrationError(val registrationError: StringOrResId) : RegistrationAction
    data object DismissRegistrationError : RegistrationAction

    /**
     * Nesting the taps under one type lets processAction catch all of them with a single type
     * check.
     */
    sealed interface UserAction : RegistrationAction {
        data object RegisterButton : UserAction
        data object NavigateToLoginButton : UserAction
        data object NewsletterCheckboxToggled : UserAction
        data class Hyperlink(val linkType: RegistrationDataLinkType) : UserAction
    }
}
