/*
 * Runs suggestion searches for a keyword and feeds the results or errors back to the reducer as
 * actions. A dispatched search action reaches handleAction, which starts the use case and
 * dispatches a loaded or error action. A generation counter drops replies from searches that a
 * newer one has replaced.
 */
package app.suggestions

import app.search.state.ClearSuggestionsAction
import app.search.state.SearchAction
import app.search.state.SearchCategoriesUseCase
import app.search.state.SearchSuggestionReducer
import app.search.state.SearchSuggestionViewState
import app.search.state.SearchSuggestionsAction
import app.search.state.ShowError
import app.search.state.SuggestionsLoadedAction
import de.draveria.shared.base.ActionViewModel

class SuggestionsViewModel(
    private val reducer: SearchSuggestionReducer,
    private val getDynamicSuggestionsSearchUseCase: SearchCategoriesUseCase,
) : ActionViewModel<SearchSuggestionViewState, SearchAction>() {

    override fun getReducer() = reducer

    override fun createInitialState() = initialState

    override fun loadUrl(param: String) {
        // A search is dispatched only when isViewStateEmpty() is true; otherwise the call is
        // ignored.
        if (isViewStateEmpty()) {
            dispatch(SearchSuggestionsAction(param))
        }
    }

    override fun handleAction(state: SearchSuggestionViewState, action: SearchAction) {
        when (action) {
            is SearchSuggestionsAction -> searchSuggestions(action.keyword)
            else -> {}
        }
    }

    @Volatile
    private var searchGeneration = 0

    private fun searchSuggestions(keyword: String) {
        // Each search, even a cleared one, takes a new generation: if "ab" gets 1 and "abc" gets
        // 2, a late reply for "ab" sees 1 != 2 and is dropped.
        val generation = ++searchGeneration
        // Keywords of 0 or 1 characters clear the list without a request.
        if (keyword.length < 2) {
            dispatch(ClearSuggestionsAction)
        } else {
            val disposable = getDynamicSuggestionsSearchUseCase.execute(keyword)
                .subscribe(
                    { if (generation == searchGeneration) dispatch(SuggestionsLoadedAction(it)) },
                    { if (generation == searchGeneration) dispatch(ShowError(it)) }
                )
            addDisposable(disposable)
        }
    }

    private val initialState = SearchSuggestionViewState()
}
