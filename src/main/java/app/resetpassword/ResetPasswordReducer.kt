/*
 * Builds each new reset-password state from scratch out of the incoming action, so every flag and
 * error reflects only the latest action. Only the email validation can carry over from the
 * previous state. For example, after ShowError("x") the state holds error "x" with all four flags
 * false. A following SendMagicLink clears that error and sets only magicLinkInProgress.
 */
package app.resetpassword

import app.auth.validation.InvalidEmail
import app.core.mvi.Reducer

class ResetPasswordReducer : Reducer<ResetPasswordViewState, ResetPasswordAction> {

    private fun ResetPasswordAction.errorOf() =
        if (this is ShowError) {
            error
        } else {
            null
        }

    private fun ResetPasswordAction.magicLinkErrorOf() =
        if (this is ShowMagicLinkError) {
            error
        } else {
            null
        }

    private fun ResetPasswordAction.isSendMagicLink() = this is SendMagicLink

    private fun ResetPasswordAction.isResetPasswordRequest() = this is ResetPasswordRequest

    private fun ResetPasswordAction.isResetPassword() = this is ResetPassword

    private fun ResetPasswordAction.isMagicLinkRequest() = this is MagicLinkRequest

    /**
     * EmailValidated replaces the result and ResetPassword resets it to InvalidEmail; every other
     * action keeps it.
     */
    private fun ResetPasswordViewState.validationFor(action: ResetPasswordAction) =
        when (action) {
            is EmailValidated -> action.validationResult
            is ResetPassword -> InvalidEmail
            else -> validation
        }

    override fun reduce(
        state: ResetPasswordViewState,
        action: ResetPasswordAction
    ): ResetPasswordViewState =
        ResetPasswordViewState(
            action.isResetPassword(),
            action.isResetPasswordRequest(),
            action.isSendMagicLink(),
            action.isMagicLinkRequest(),
            state.validationFor(action),
            action.errorOf(),
            action.magicLinkErrorOf(),
        )
}
