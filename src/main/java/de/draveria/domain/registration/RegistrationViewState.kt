/*
 * Immutable registration screen state that RegistrationReducer rebuilds for each action; the
 * defaults give the initial screen, with no terms type, valid email and password, and nothing
 * loading.
 */
package de.draveria.domain.registration

import de.draveria.domain.user.User
import de.draveria.domain.validation.EmailOk
import de.draveria.domain.validation.EmailValidation
import de.draveria.domain.validation.PasswordOk
import de.draveria.domain.validation.PasswordValidation
import de.draveria.shared.domain.base.BaseViewState

/**
 * error holds a message string, unlike the Throwable in the recently viewed ShowError.
 */
data class RegistrationViewState(
        val termsAndConditionsType: TermsAndConditionsType? = null,
        val toggleError: Boolean = false,
        val emailValidation: EmailValidation = EmailOk,
        val passwordValidation: PasswordValidation = PasswordOk,
        val user: User? = null,
        val showItalyAdditionalStep: Boolean = false,
        val loading: Boolean = false,
        val error: String? = null,
        val email: String? = null
) : BaseViewState
