/*
 * Builds a fresh RegistrationViewState from each action. Only the terms type and the two
 * validation results carry over from the previous state. The flags, user, error and email come
 * from the current action alone and reset when it does not set them.
 */
package de.draveria.domain.registration

import de.draveria.domain.validation.EmailOk
import de.draveria.domain.validation.PasswordOk
import app.core.mvi.Reducer

class RegistrationReducer : Reducer<RegistrationViewState, RegistrationAction> {

    /**
     * Example: after RegistrationSucceeded(u), a ShowError("x") gives user null, error "x" and
     * loading false, with the validations unchanged.
     */
    override fun reduce(state: RegistrationViewState, action: RegistrationAction) =
            RegistrationViewState(
                    termsAndConditionsType = action.getTermsAndConditionsType(state),
                    toggleError = action is ShowTermsAndConditionsError,
                    emailValidation = action.getEmailValidation(state),
                    passwordValidation = action.getPasswordValidation(state),
                    user = action.getUser(),
                    showItalyAdditionalStep = action is ShowItalyAdditionalStep,
                    loading = action is Register || action is RegisterAfterItalyConfirmed,
                    error = action.getError(),
                    email = action.getEmail()
            )

    /**
     * Only UpdateTermsAndConditionsType changes the type; any other action keeps it.
     */
    private fun RegistrationAction.getTermsAndConditionsType(state: RegistrationViewState) = (this as? UpdateTermsAndConditionsType)?.type
            ?: state.termsAndConditionsType

    /**
     * Register resets both validations to Ok, which clears earlier errors while the request loads;
     * ShowValidationResults replaces them.
     */
    private fun RegistrationAction.getEmailValidation(state: RegistrationViewState) = when (this) {
        is ShowValidationResults -> email
        is Register -> EmailOk
        else -> state.emailValidation
    }

    private fun RegistrationAction.getPasswordValidation(state: RegistrationViewState) = when (this) {
        is ShowValidationResults -> password
        is Register -> PasswordOk
        else -> state.passwordValidation
    }

    private fun RegistrationAction.getUser() = (this as? RegistrationSucceeded)?.user

    private fun RegistrationAction.getError() = (this as? ShowError)?.error

    private fun RegistrationAction.getEmail() = (this as? ShowPrefilledEmail)?.email

}
