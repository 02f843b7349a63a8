/*
 * Turns each action into a new view state: only the country list carries over from the previous
 * state, while the succeeded, failed and loading flags come from the current action alone, so each
 * flag goes back to false on the next action that does not set it.
 */
package de.draveria.domain.countries

import app.core.mvi.Reducer

class CountrySelectionReducer : Reducer<CountrySelectionViewState, CountrySelectionAction> {

    private fun isChangeCountryFailed(action: CountrySelectionAction): Boolean = action is ChangeCountryFailed

    private fun isChangeCountrySucceeded(action: CountrySelectionAction): Boolean = action is ChangeCountrySucceeded

    private fun resolveCountries(state: CountrySelectionViewState, action: CountrySelectionAction): List<Country> {
        // For example, after UpdateCountries([a, b]) the list is [a, b]; a following
        // ChangeCountrySucceeded keeps [a, b], sets changeCountrySucceeded and clears loading.
        return (action as? UpdateCountries)?.countries ?: state.countries
    }

    private fun isLoading(action: CountrySelectionAction): Boolean =
        action is GetCountries || action is ChangeCountry || action is GetConfiguration

    override fun reduce(
        state: CountrySelectionViewState,
        action: CountrySelectionAction
    ) =
        CountrySelectionViewState(
            resolveCountries(state, action),
            isChangeCountrySucceeded(action),
            isChangeCountryFailed(action),
            isLoading(action)
        )

}
