/*
 * Builds each new registration view state from the previous state and one action. Four fields
 * carry over unless an action sets them: the terms type, both validation results and
 * enableRegister. Every other field comes from the current action alone. Flags such as loading or
 * showGenericError, and values such as error, user or email, therefore hold only for the one state
 * reduced from the matching action. They fall back to false or null on the next action.
 */
package app.registration.mvi

import app.auth.validation.EmailValidationResult
import app.auth.validation.InvalidEmail
import app.auth.validation.PasswordValidationResult
import app.auth.validation.ValidEmail
import app.auth.validation.ValidPassword
import app.core.mvi.Reducer
import de.draveria.shared.domain.registration.entity.TermsAndConditionsType

class RegistrationReducer : Reducer<RegistrationViewState, RegistrationAction> {

    override fun reduce(
        state: RegistrationViewState,
        action: RegistrationAction,
    ): RegistrationViewState =
        RegistrationViewState(
            resolveTermsAndConditionsType(state, action),
            isToggleErrorAction(action),
            resolveEmailValidation(state, action),
            resolvePasswordValidation(state, action),
            resolveEnableRegister(state,action),
            userFromAction(action),
            isShowItalyAdditionalStepAction(action),
            isLoadingAction(action),
            errorFromAction(action),
            isShowGenericErrorAction(action),
            isShowExistingAccountAction(action),
            emailFromAction(action),
        )

    private fun emailFromAction(action: RegistrationAction) =
        when (action) {
            is UpdateEmail -> action.email
            else -> null
        }

    private fun resolveEnableRegister(
        state: RegistrationViewState,
        action: RegistrationAction,
    ): Boolean =
        if (action is ProcessValidationResultsForRegister) {
            // Example: ValidEmail with ValidPassword gives true; InvalidEmail with any password
            // gives false, and later actions keep that value.
            action.email is ValidEmail && action.password is ValidPassword
        } else {
            state.enableRegister
        }

    private fun resolveEmailValidation(
        state: RegistrationViewState,
        action: RegistrationAction,
    ): EmailValidationResult =
        when (action) {
            is ShowValidationResults -> action.email
            is Register -> InvalidEmail
            is UpdateEmailValidation -> action.emailValidation
            else -> state.emailValidation
        }

    /**
     * Example: after ShowError("x"), state.error is "x"; a following ToggleError yields error null
     * and toggleError true.
     */
    private fun errorFromAction(action: RegistrationAction) =
        when (action) {
            is ShowError -> action.error
            else -> null
        }

    private fun isShowExistingAccountAction(action: RegistrationAction): Boolean =
        action is ShowExistingAccountError

    private fun isShowGenericErrorAction(action: RegistrationAction): Boolean =
        action is ShowGenericError

    private fun isShowItalyAdditionalStepAction(action: RegistrationAction): Boolean =
        action is ShowItalyAdditionalStep

    /**
     * Loading is true only in the state reduced from a register action; any next action, such as
     * ShowError, turns it off.
     */
    private fun isLoadingAction(action: RegistrationAction) =
        action is Register || action is RegisterAfterItalyConfirmed

    private fun resolvePasswordValidation(
        state: RegistrationViewState,
        action: RegistrationAction,
    ): PasswordValidationResult =
        when (action) {
            is ShowValidationResults -> action.password
            is Register -> ValidPassword
            is UpdatePasswordValidation -> action.passwordValidation
            else -> state.passwordValidation
        }

    private fun resolveTermsAndConditionsType(
        state: RegistrationViewState,
        action: RegistrationAction,
    ): TermsAndConditionsType? =
        when (action) {
            is UpdateTermsAndConditionsType -> action.type
            else -> state.termsAndConditionsType
        }

    private fun isToggleErrorAction(action: RegistrationAction): Boolean =
        action is ToggleError

    private fun userFromAction(action: RegistrationAction) =
        when (action) {
            is UpdateUser -> action.user
            else -> null
        }
}
