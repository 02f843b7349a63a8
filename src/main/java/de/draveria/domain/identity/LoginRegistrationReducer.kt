/*
 * Folds one action into a new view state. Each field is recomputed for every action, so an error
 * or the cookie banner lasts only until the next action arrives.
 */
package de.draveria.domain.identity

import app.core.mvi.Reducer

class LoginRegistrationReducer : Reducer<LoginRegistrationViewState, LoginRegistrationAction> {

    override fun reduce(
        state: LoginRegistrationViewState,
        action: LoginRegistrationAction
    ): LoginRegistrationViewState {
        // For example, ShowError("x") sets error to "x" and hides the banner. A following
        // UpdateSelectedCountry("DE") then changes the country and clears the error.
        return state.copy(
            country = resolveCountry(state.country, action),
            error = errorMessage(action),
            showCookieBanner = (action is ShowCookieBanner)
        )
    }

    private fun errorMessage(action: LoginRegistrationAction): String? =
        (action as? ShowError)?.message

    private fun resolveCountry(stateCountry: String, action: LoginRegistrationAction): String =
        (action as? UpdateSelectedCountry)?.country ?: stateCountry
}
