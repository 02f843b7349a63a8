package de.draveria.android.login.resetPassword

import app.auth.validation.CredentialValidator
import app.auth.validation.InvalidEmail
import app.core.mvi.unwrapCompositeException
import app.resetpassword.MagicLinkSent
import app.resetpassword.ResetPasswordAction
import app.resetpassword.ResetPasswordReducer
import app.resetpassword.ResetPasswordRequest
import app.resetpassword.ResetPasswordSent
import app.resetpassword.ResetPasswordViewState
import app.resetpassword.SendMagicLink
import app.resetpassword.ShowError
import app.resetpassword.ShowMagicLinkError
import app.resetpassword.ShowValidationError
import app.user.usecase2.UserPairUseCase
import app.user.usecase2.UserStringUseCase
import de.draveria.shared.base.ActionViewModel
import javax.inject.Inject

/**
 * Validates the email, then runs the reset or magic link use case, turning each outcome into an
 * action for the reducer.
 */
class ResetPasswordViewModel @Inject constructor(
    override val reducer: ResetPasswordReducer,
    private val formValidator: CredentialValidator,
    private val resetPasswordUseCase: UserStringUseCase,
    private val sendMagicLinkUseCase: UserPairUseCase
) : ActionViewModel<ResetPasswordViewState, ResetPasswordAction>() {

    override val initialState: ResetPasswordViewState = ResetPasswordViewState()

    override fun handleAction(state: ResetPasswordViewState, action: ResetPasswordAction) {
        // Any other action produces no side effect here.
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
    override fun handleUrl(url: String) {
    }

    /**
     * The action runs only when the validator returns InvalidEmail. Every other result is
     * dispatched as a ShowValidationError instead.
     */
    private fun validateThen(email: String, action: () -> Unit) {
        val validation = formValidator.validateEmail(email)
        if (validation == InvalidEmail) {
            action()
        } else {
            dispatch(ShowValidationError(validation))
        }
    }

    private fun resetPassword(email: String) {
        addDisposable(
            resetPasswordUseCase
                .execute(email)
                .subscribe({
                    dispatch(ResetPasswordSent)
                }, {
                    // Composite exceptions are unwrapped so the snackbar shows the underlying
                    // cause's message. That message may be null.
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
