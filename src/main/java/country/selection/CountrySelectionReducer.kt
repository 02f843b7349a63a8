/*
 * Builds a fresh view state for every action. The configuration changes only on an update action.
 * The loading flag is true only directly after a language is selected.
 */
package country.selection

import app.core.mvi.Reducer

class CountrySelectionReducer : Reducer<CountrySelectionViewState, CountrySelectionAction> {

    /**
     * The update action's configuration is non-null, so it always replaces the old one; every
     * other action falls through the else branch and the elvis keeps the previous value.
     */
    private fun reduceCountriesConfiguration(
        state: CountrySelectionViewState,
        action: CountrySelectionAction
    ) = when (action) {
        is CountrySelectionAction.UpdateCountrySelectionConfiguration -> {
            action.countriesConfiguration
        }

        else -> null
    } ?: state.countriesConfiguration

    private fun isLanguageSelectAction(action: CountrySelectionAction): Boolean =
        action is CountrySelectionAction.SelectLanguage

    /**
     * Example: state (config A, loading true) reduced with Dismiss gives (config A, loading
     * false).
     */
    override fun reduce(
        state: CountrySelectionViewState,
        action: CountrySelectionAction
    ): CountrySelectionViewState = CountrySelectionViewState(
        countriesConfiguration = reduceCountriesConfiguration(
            state = state,
            action = action
        ),
        isLoading = isLanguageSelectAction(action)
    )
}
