package searchui

import de.draveria.shared.base.ActionViewModel
import search2.ContentLoaded
import search2.LoadAction
import search2.SearchAction
import search2.SearchReducer
import search2.SearchState
import search2.SearchUseCase
import search2.ShowError

/**
 * The Shop search page: LoadAction loads the page's content through SearchUseCase; the reducer
 * turns the result into SearchState.Content or SearchState.Error.
 */
class SearchViewModel(
    private val reducer: SearchReducer,
    private val searchUseCase: SearchUseCase
) : ActionViewModel<SearchState, SearchAction>() {

    override fun getReducer() = reducer

    override fun createInitialState(): SearchState = SearchState.Loading

    /**
     * Loads the page once; a state already there (the view model outlives the screen's view) is kept.
     */
    fun initialize() = loadUrl()

    override fun loadUrl(url: String) {
        if (isViewStateEmpty()) {
            dispatch(LoadAction)
        }
    }

    override fun handleAction(currentState: SearchState, action: SearchAction) {
        if (action is LoadAction) {
            addDisposable(
                searchUseCase.execute().subscribe(
                    { dispatch(ContentLoaded(it)) },
                    { dispatch(ShowError(it)) }
                )
            )
        }
    }
}
