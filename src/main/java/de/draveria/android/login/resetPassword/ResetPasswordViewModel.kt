/*
 * Turns the screen's actions into validated calls to the reset and magic-link use cases.
 * handleAction takes the two request actions, checks the email with the form validator, and starts
 * a use case only on EmailOk; any other result is dispatched as ShowValidationError. Each use
 * case's success or failure is dispatched back as an action, with the injected reducer supplied
 * for state updates. Subscriptions are kept with addDisposable.
 */
package de.draveria.android.login.resetPassword

import app.core.mvi.unwrapCompositeException
import de.draveria.domain.identity.reset.SendMagicLinkSucceeded as MagicLinkSent
import de.draveria.domain.identity.reset.ResetPasswordAction
import de.draveria.domain.identity.reset.ResetPasswordReducer
import de.draveria.domain.identity.reset.ResetPassword as ResetPasswordRequest
import de.draveria.domain.identity.reset.ResetPasswordSucceeded as ResetPasswordSent
import de.draveria.domain.identity.reset.ResetPasswordViewState
import de.draveria.domain.identity.reset.SendMagicLink
import de.draveria.domain.identity.reset.ShowError
import de.draveria.domain.identity.reset.ShowMagicLinkError
import de.draveria.domain.identity.reset.ShowValidationError
import de.draveria.domain.login.reset.ResetPasswordUseCase
import de.draveria.domain.login.reset.SendMagicLinkUseCase
import de.draveria.domain.validation.EmailOk
import de.draveria.domain.validation.FormValidator as CredentialValidator
import de.draveria.shared.base.ActionViewModel
import javax.inject.Inject

class ResetPasswordViewModel @Inject constructor(
    private val reducer: ResetPasswordReducer,
    private val formValidator: CredentialValidator,
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val sendMagicLinkUseCase: SendMagicLinkUseCase
) : ActionViewModel<ResetPasswordViewState, ResetPasswordAction>() {

    override fun createInitialState() = ResetPasswordViewState()

    override fun getReducer() = reducer

    /**
     * Any other action, including the success and error actions dispatched below, falls into the
     * empty branch.
     */
    override fun handleAction(state: ResetPasswordViewState, action: ResetPasswordAction) {
        when (action) {
            is ResetPasswordRequest -> validateThen(action.email) {
                resetPassword(action.email)
            }

            is SendMagicLink -> validateThen(action.email) {
                sendMagicLinkEmail(action.email, action.redirect)
            }

            else -> {}
        }
    }

    // Nothing to handle on this screen.
    override fun loadUrl(url: String) {
    }

    /**
     * The action runs only when the validator returns EmailOk. Every other result is
     * dispatched as a ShowValidationError instead.
     */
    private fun validateThen(email: String, action: () -> Unit) {
        val validation = formValidator.validateEmail(email)
        if (validation == EmailOk) {
            action()
        } else {
            dispatch(ShowValidationError(validation))
        }
    }

    private fun resetPassword(email: String) {
        // Success dispatches ResetPasswordSent. A failure is unwrapped from a composite exception
        // first, so the message shown comes from the underlying error.
        addDisposable(
            resetPasswordUseCase
                .execute(email)
                .subscribe({
                    dispatch(ResetPasswordSent)
                }, {
                    dispatch(ShowError(it.unwrapCompositeException().localizedMessage))
                })
        )
    }

    private fun sendMagicLinkEmail(email: String, redirect: String?) {
        addDisposable(
            sendMagicLinkUseCase
                .execute(email to redirect)
                .subscribe({
                    dispatch(MagicLinkSent)
                }, {
                    dispatch(ShowMagicLinkError(it.unwrapCompositeException().localizedMessage))
                })
        )
    }
}
