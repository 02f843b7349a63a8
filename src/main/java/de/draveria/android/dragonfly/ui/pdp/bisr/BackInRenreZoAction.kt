/*
 * Actions handled by the BackInRenreZo view model: user input (EmailUpdated, RemindMeButton) and
 * the validation results the view model sends back to itself.
 */
package de.draveria.android.dragonfly.ui.pdp.bisr

import app.ui2.ViewAction

sealed class BackInRenreZoAction: ViewAction {

    sealed class ButtonAction: BackInRenreZoAction() {
        data class RemindMeButton(val email: String): ButtonAction()
    }

    data object ShowEmailValidationError: BackInRenreZoAction()
    data object EmailValidationSucceeded: BackInRenreZoAction()

    data class EmailUpdated(val email: String): BackInRenreZoAction()
}
