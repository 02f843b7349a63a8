/*
 * Immutable reset-password screen state whose defaults mean nothing is running, nothing has
 * succeeded, there are no errors and the email counts as invalid.
 */
package app.resetpassword

import app.auth.validation.EmailValidationResult
import app.auth.validation.InvalidEmail
import app.core.mvi.ViewState

data class ResetPasswordViewState(
    val resetPasswordInProgress: Boolean = false,
    val resetPasswordSucceeded: Boolean = false,
    val magicLinkInProgress: Boolean = false,
    val magicLinkSucceeded: Boolean = false,
    val validation: EmailValidationResult = InvalidEmail,
    val error: String? = null,
    val magicLinkError: String? = null,
) : ViewState
