/*
 * Maps each search action to a new state without reading the previous one.
 */
package search2

import app.core.mvi.Reducer
import search2.SearchState.Content
import search2.SearchState.Error
import search2.SearchState.Loading

class SearchReducer : Reducer<SearchState, SearchAction> {

    /**
     * Adding a SearchAction subtype breaks compilation until a branch for it is added here.
     */
    override fun reduce(state: SearchState, action: SearchAction): SearchState = when (action) {
        is LoadAction -> Loading
        is ContentLoaded -> Content(action.content)
        is ShowError -> Error(action.error)
    }
}
