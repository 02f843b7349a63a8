/*
 * Builds each new suggestion view state from the previous state and one action. Only
 * SuggestionsLoadedAction and ClearSuggestionsAction change the suggestions. Loading and error are
 * not carried over; they are recomputed from the current action alone. So any other action, such
 * as ClearSuggestionsAction, resets loading to false and error to null.
 */
package app.search.state

import app.catalog.DynamicSuggestion
import app.core.mvi.Reducer

class SearchSuggestionReducer : Reducer<SearchSuggestionViewState, SearchAction> {
    override fun reduce(state: SearchSuggestionViewState, action: SearchAction): SearchSuggestionViewState =
        SearchSuggestionViewState(
            reduceSuggestions(state, action),
            isLoadingAction(action),
            getErrorFromAction(action)
        )

    private fun reduceSuggestions(
        state: SearchSuggestionViewState, action: SearchAction
    ): List<DynamicSuggestion> {
        return when (action) {
            is SuggestionsLoadedAction -> action.suggestions
            is ClearSuggestionsAction -> emptyList()
            else -> state.suggestions
        }
    }

    private fun isLoadingAction(action: SearchAction): Boolean {
        return action is SearchSuggestionsAction
    }

    private fun getErrorFromAction(action: SearchAction): Throwable? {
        // Any action other than ShowError, and ShowError(null), both give a null error.
        return (action as? ShowError)?.error
    }
}
