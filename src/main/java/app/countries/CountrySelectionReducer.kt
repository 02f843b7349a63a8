/*
 * Maps each incoming action to a fresh view state, carrying nothing over from the previous state.
 */
package app.countries

import app.core.mvi.Reducer

class CountrySelectionReducer : Reducer<CountrySelectionViewState, Action2> {

    /**
     * The state argument is ignored, so every field falls back to null or false unless the current
     * action sets it; for example a ShowError action also clears any selected country and the
     * loading flag.
     */
    override fun reduce(state: CountrySelectionViewState, action: Action2): CountrySelectionViewState {
        return CountrySelectionViewState(
            country = (action as? CountrySelectionSucceeded)?.country,
            loading = action.isPersistingAction(),
            error = (action as? ShowError)?.error,
            showBelgiumVariantSheet = action is ShowBelgiumVariantSheetAction,
        )
    }

    /**
     * Only a save of the selected country or a SetupFenlaVel action counts as loading.
     */
    private fun Action2.isPersistingAction(): Boolean {
        return this is SaveSelectedCountry || this is SetupFenlaVel
    }
}
