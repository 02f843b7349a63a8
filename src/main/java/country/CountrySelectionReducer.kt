/*
 * Builds each new CountrySelectionViewState from the previous state and one action, field by
 * field. Countries and the initial auto-translation status are kept unless their update action
 * arrives. The succeeded and failed flags are true only for the action that set them and reset on
 * the next action. loading is set by the start, change and load actions, carried through by the
 * two auto-translation actions, and cleared by everything else.
 */
package country

import app.core.mvi.Reducer

class CountrySelectionReducer : Reducer<CountrySelectionViewState, CountryAction> {
    override fun reduce(
        state: CountrySelectionViewState,
        action: CountryAction,
    ) = CountrySelectionViewState(
        countries = reduceCountries(state, action),
        changeCountrySucceeded = isChangeCountrySucceeded(action),
        changeCountryFailed = isChangeCountryFailed(action),
        loading = reduceLoading(state, action),
        initialAutoTranslationStatus =
            reduceAutoTranslationStatus(
                state,
                action,
            ),
        translationDownloadLoading =
            reduceTranslationDownloadLoading(
                state,
                action,
            ),
    )

    private fun reduceAutoTranslationStatus(
        state: CountrySelectionViewState,
        action: CountryAction,
    ) = when (action) {
        is UpdateInitialAutoTranslationStatus -> action.enabled
        else -> state.initialAutoTranslationStatus
    }

    private fun isChangeCountryFailed(action: CountryAction) = action is ChangeCountryFailedAction

    private fun isChangeCountrySucceeded(action: CountryAction) = action is ChangeCountrySucceededAction

    private fun reduceCountries(
        state: CountrySelectionViewState,
        action: CountryAction,
    ) = when (action) {
        is UpdateCountries -> action.countries
        else -> state.countries
    }

    /**
     * Example: LoadCountriesAction sets loading to true, and a following UpdateCountries sets it
     * back to false because it falls to the else branch.
     */
    private fun reduceLoading(
        state: CountrySelectionViewState,
        action: CountryAction,
    ) = when (action) {
        is StartCountryChangeAction -> true
        is ChangeCountryAction -> true
        is LoadCountriesAction -> true
        is UpdateInitialAutoTranslationStatus -> state.loading
        is SetAutoTranslationStatus -> state.loading
        else -> false
    }

    /**
     * Tracked apart from loading: SetAutoTranslationStatus sets it, and it stays true until a
     * download completed or failed action clears it.
     */
    private fun reduceTranslationDownloadLoading(
        state: CountrySelectionViewState,
        action: CountryAction,
    ) = when (action) {
        is SetAutoTranslationStatus -> true
        is TranslationDownloadCompletedAction -> false
        is TranslationDownloadFailedAction -> false
        else -> state.translationDownloadLoading
    }
}
