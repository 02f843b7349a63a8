/*
 * Immutable snapshot that the registration screen renders. The defaults form the initial state: no
 * terms type, email marked invalid, password marked valid and registering disabled.
 */
package app.registration.mvi

import app.auth.validation.EmailValidationResult
import app.auth.validation.InvalidEmail
import app.auth.validation.PasswordValidationResult
import app.auth.validation.ValidPassword
import app.core.mvi.ViewState
import de.draveria.shared.domain.registration.entity.TermsAndConditionsType
import de.draveria.shared.domain.user.User

/**
 * Equality is by value, so two reductions that yield the same fields produce equal states.
 */
data class RegistrationViewState(
    val termsAndConditionsType: TermsAndConditionsType? = null,
    val toggleError: Boolean = false,
    val emailValidation: EmailValidationResult = InvalidEmail,
    val passwordValidation: PasswordValidationResult = ValidPassword,
    val enableRegister: Boolean = false,
    val user: User? = null,
    val showItalyAdditionalStep: Boolean = false,
    val loading: Boolean = false,
    val error: String? = null,
    val showGenericError: Boolean = false,
    val showExistingAccountError: Boolean = false,
    val email: String? = null,
) : ViewState
