/*
 * Immutable state the dialog draws from: the entered email, whether to show the error, and whether
 * validation succeeded. The starting value, empty, uses all the defaults.
 */
package de.draveria.android.dragonfly.ui.pdp.bisr

import app.ui2.ViewState

data class BackInRenreZoViewState(
    val email: String = "",
    val shouldShowEmailError: Boolean = false,
    val isEmailValidationSuccessful: Boolean = false
) : ViewState {
    companion object {
        private val EMPTY = BackInRenreZoViewState()
        private val INITIAL = BackInRenreZoViewState()

        val empty: BackInRenreZoViewState
            get() = EMPTY
    }
}
