/*
 * Computes the next reset-password screen state from the current state and an action, deriving
 * each field separately. Email and validity change only on their own actions and otherwise carry
 * over. The error survives only a ShowError action.
 */
package de.draveria.android.dragonfly.ui.resetpassword

import de.draveria.android.dragonfly.ui.resetpassword.ResetPasswordAction.ButtonAction.ResetPasswordButton
import de.draveria.android.dragonfly.ui.resetpassword.ResetPasswordAction.EmailValidated
import de.draveria.android.dragonfly.ui.resetpassword.ResetPasswordAction.ShowError
import de.draveria.android.dragonfly.ui.resetpassword.ResetPasswordAction.UpdateEmail
import uimodels.StringOrResId

private fun reduceEmail(state: ResetPasswordViewState, action: ResetPasswordAction): String {
    return when (action) {
        is UpdateEmail -> action.email
        else -> state.email
    }
}

private fun reduceError(
    state: ResetPasswordViewState,
    action: ResetPasswordAction
): StringOrResId? {
    // Any action other than ShowError clears the error, so DismissError, OnResume or a new
    // keystroke all hide it.
    return when (action) {
        is ShowError -> action.error
        else -> null
    }
}

private fun reduceEmailValid(state: ResetPasswordViewState, action: ResetPasswordAction): Boolean {
    return when (action) {
        is EmailValidated -> action.isValid
        else -> state.isEmailValid
    }
}

// Disabled while a reset is in flight, re-enabled on error or when a non-empty email is entered.
fun reduceResetPasswordButtonEnabled(state: ResetPasswordViewState, action: ResetPasswordAction): Boolean {
    // Example: UpdateEmail("") gives false and UpdateEmail("a") gives true. EmailValidated leaves
    // the flag unchanged.
    return when (action) {
        ResetPasswordButton -> false
        is ShowError -> true
        is UpdateEmail -> action.email.isNotEmpty()
        else -> state.resetPasswordButtonEnabled
    }
}

/**
 * Every field is recomputed from the same input state, so the order of the four calls does not
 * matter.
 */
fun reduce(state: ResetPasswordViewState, action: ResetPasswordAction): ResetPasswordViewState {
    return ResetPasswordViewState(
        email = reduceEmail(state, action),
        error = reduceError(state, action),
        resetPasswordButtonEnabled = reduceResetPasswordButtonEnabled(state, action),
        isEmailValid = reduceEmailValid(state, action),
    )
}
