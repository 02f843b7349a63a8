/*
 * View model that plugs in backInRenreZoReducer as its reducer. In processAction it reacts only to
 * RemindMeButton: it checks the email and sends the result back as another action.
 */
package de.draveria.android.dragonfly.ui.pdp.bisr

import de.draveria.android.dragonfly.ui.base.BaseViewModel
import validation.CredentialValidator
import validation.EmptyEmail
import validation.InvalidEmail
import validation.ValidEmail

class BackInRenreZoViewModel(
    private val formValidator: CredentialValidator
) : BaseViewModel<BackInRenreZoViewState, BackInRenreZoAction>(BackInRenreZoViewState.Companion.empty) {
    override val reducer: (BackInRenreZoViewState, BackInRenreZoAction) -> BackInRenreZoViewState =
        ::backInRenreZoReducer

    override suspend fun processAction(state: BackInRenreZoViewState, action: BackInRenreZoAction) {
        when (action) {
            is BackInRenreZoAction.ButtonAction.RemindMeButton -> validateEmail(action.email)
            else -> {}
        }
    }

    private fun validateEmail(email: String) {
        // Empty and invalid emails both send ShowEmailValidationError, so the screen shows the
        // same message for both. A valid email sends EmailValidationSucceeded, which makes the
        // screen close the dialog.
        when(formValidator.validateEmail(email)) {
            ValidEmail -> sendAction(BackInRenreZoAction.EmailValidationSucceeded)
            EmptyEmail -> sendAction(BackInRenreZoAction.ShowEmailValidationError)
            InvalidEmail -> sendAction(BackInRenreZoAction.ShowEmailValidationError)
        }
    }
}
