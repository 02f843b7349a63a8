/*
 * Immutable registration form state with the typed email and password, their validity flags, an
 * optional error, and the button and newsletter flags, all defaulting to an empty form.
 */
package de.draveria.android.dragonfly.ui.registration

import app.ui2.ViewState
import uimodels.StringOrResId

data class RegistrationViewState(
    val email: String = "",
    val password: String = "",
    val registrationError: StringOrResId? = null,
    val registerButtonEnabled: Boolean = false,
    val newsletterChecked: Boolean = false,
    val isEmailValid: Boolean = false,
    val isPasswordValid: Boolean = false,
) : ViewState {

    companion object {
        /**
         * A filled-in sample with both fields marked valid and no error.
         */
        private val PREVIEW = RegistrationViewState(
            email = "test@shop.example",
            password = "VeryLoooongPassword",
            isEmailValid = true,
            isPasswordValid = true,
        )
    }
}
