/*
 * Holds the immutable state of the login screen: progress and success flags for normal and
 * magic-link login, the validation results, the logged-in user, an error message and a prefilled
 * email. With no arguments it gives an idle state with both validations OK.
 */
package de.draveria.domain.login

import de.draveria.domain.user.User
import de.draveria.domain.validation.EmailOk
import de.draveria.domain.validation.EmailValidation
import de.draveria.domain.validation.PasswordOk
import de.draveria.domain.validation.PasswordValidation
import de.draveria.shared.domain.base.BaseViewState

data class LoginViewState(
    val loginInProgress: Boolean = false,
    val loginSucceeded: Boolean = false,
    val loginWithMagicLinkInProgress: Boolean = false,
    val loginWithMagicLinkSucceeded: Boolean = false,
    val goToResetPassword: Boolean = false,
    val emailValidation: EmailValidation = EmailOk,
    val passwordValidation: PasswordValidation = PasswordOk,
    val user: User? = null,
    val error: String? = null,
    val email: String? = null,
    val showFacebookUserError: Boolean = false
) : BaseViewState
