/*
 * Turns each reset-screen action into a new ResetPasswordViewState built mostly from the action
 * alone, not merged into the old state. Every flag and error is true or set only while the
 * matching action is being reduced. Validation is the one field that carries over from the
 * previous state. For example, a state holding error "x" reduced with ResetPasswordSucceeded
 * yields error null and resetPasswordSucceeded true, with validation unchanged.
 */
package de.draveria.domain.identity.reset

import de.draveria.domain.validation.EmailOk
import de.draveria.domain.validation.EmailValidation
import app.core.mvi.Reducer

class ResetPasswordReducer: Reducer<ResetPasswordViewState, ResetPasswordAction> {
    
    private fun extractError(action: ResetPasswordAction): String? {
        return if (action is ShowError)
            action.error
        else
            null
    }

    private fun extractMagicLinkError(action: ResetPasswordAction): String? {
        return if (action is ShowMagicLinkError)
            action.error
        else
            null
    }

    private fun isSendMagicLink(action: ResetPasswordAction): Boolean {
        return action is SendMagicLink
    }

    private fun isSendMagicLinkSucceeded(action: ResetPasswordAction): Boolean {
        return action is SendMagicLinkSucceeded
    }

    private fun isResetPassword(action: ResetPasswordAction): Boolean {
        return action is ResetPassword
    }

    private fun isResetPasswordSucceeded(action: ResetPasswordAction): Boolean {
        return action is ResetPasswordSucceeded
    }

    /**
     * ShowValidationError replaces validation and ResetPassword restores EmailOk before a new
     * attempt; every other action keeps the old value, so an invalid result survives, for example,
     * SendMagicLink.
     */
    private fun validationOf(state: ResetPasswordViewState, action: ResetPasswordAction): EmailValidation {
        return when (action) {
            is ShowValidationError -> action.validation
            is ResetPassword -> EmailOk
            else -> state.validation
        }
    }

    override fun reduce(
        state: ResetPasswordViewState,
        action: ResetPasswordAction
    ): ResetPasswordViewState {
        // The arguments are positional and follow the constructor's field order, so reordering
        // either side silently swaps flags.
        return ResetPasswordViewState(
            isResetPassword(action),
            isResetPasswordSucceeded(action),
            isSendMagicLink(action),
            isSendMagicLinkSucceeded(action),
            validationOf(state, action),
            extractError(action),
            extractMagicLinkError(action)
        )
    }
}
