/*
 * Turns search actions into side effects. Typed input starts a debounced suggestion fetch whose
 * result comes back as a DisplaySearchSuggestions action. Submitting a query or clicking a
 * suggestion opens the product list, cancel navigates back, and resume records a screen event.
 * State changes go through searchReducer, so this class only keeps the single pending fetch job
 * and dispatches follow-up actions.
 */
package de.draveria.android.dragonfly.ui.search

import analytics.ScreenEvent
import analytics.SearchEvent
import androidx.lifecycle.viewModelScope
import de.draveria.android.dragonfly.application.search.GetSearchSuggestionsUseCase
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.base.BaseViewModel
import de.draveria.android.dragonfly.ui.search.SearchAction.UserAction
import de.draveria.android.dragonfly.ui.search.SearchAction.UserAction.SearchSuggestionClicked
import kotlin.reflect.KFunction2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.navigation.NavigationListener
import app.analytics.EventTracker

class SearchViewModel(
    private val navigator: NavigationListener,
    private val getSearchSuggestionsUseCase: GetSearchSuggestionsUseCase,
    private val trackEvent: EventTracker
) : BaseViewModel<SearchViewState, SearchAction>(SearchViewState.empty) {

    /**
     * Holds the latest pending suggestion fetch so that newer input can cancel it; it is only
     * assigned for queries of two or more characters.
     */
    private var searchJob: Job? = null

    override val reducer: KFunction2<SearchViewState, SearchAction, SearchViewState> = ::searchReducer

    override suspend fun processAction(state: SearchViewState, action: SearchAction) {
        when (action) {
            is UserAction -> handleUserAction(action)
            is SearchAction.OnResume -> trackEvent.trackEvent(ScreenEvent.SearchScreen)
            is SearchInputChanged -> fetchSearchSuggestions(action.inputValue)
            is SearchQuerySubmitted -> {
                val inputValue = state.inputValue
                // Queries shorter than two characters are ignored with no event and no navigation,
                // so submitting "s" does nothing.
                if (inputValue.length >= 2) {
                    trackEvent.trackEvent(SearchEvent.SearchPerformed(state.inputValue))
                    navigator.onNavigationChanged(
                        to = NavigationDestination.Plp(searchQuery = inputValue),
                        from = NavigationDestination.Search
                    )
                }
            }
            else -> Unit
        }
    }

    private fun fetchSearchSuggestions(query: String) {
        // Any pending fetch is cancelled first, so typing "so" then "sof" within 300 ms drops the
        // "so" request, and shortening the input below two characters stops a late result from
        // refilling the list.
        searchJob?.cancel()
        if (query.length >= 2) {
            searchJob = viewModelScope.launch {
                // Debounce input before requesting suggestions
                delay(300)
                // Only a successful result dispatches suggestions; on failure the list already
                // shown stays as it is.
                getSearchSuggestionsUseCase.getSearchSuggestions(query).onSuccess { searchSuggestions ->
                    sendAction(SearchAction.DisplaySearchSuggestions(searchSuggestions))
                }
            }
        } else {
            // Short input clears the suggestions at once, without waiting for the debounce.
            sendAction(SearchAction.DisplaySearchSuggestions(emptyList()))
        }
    }

    /**
     * A suggestion click passes the suggestion's link as the product list API URL, whereas a
     * submitted query passes its raw text as searchQuery.
     */
    private fun handleUserAction(action: UserAction) {
        when (action) {
            is UserAction.CancelButton ->
                navigator.onNavigationChanged(
                    to = NavigationDestination.Back,
                    from = NavigationDestination.Search
                )

            is SearchSuggestionClicked ->
                navigator.onNavigationChanged(
                    to = NavigationDestination.Plp(plpApiUrl = action.suggestionLink),
                    from = NavigationDestination.Search
                )
        }
    }
}
