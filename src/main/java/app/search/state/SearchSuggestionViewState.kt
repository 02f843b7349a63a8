/*
 * Immutable view state; its defaults describe an idle screen with no suggestions.
 */
package app.search.state

import app.catalog.DynamicSuggestion
import app.core.mvi.ViewState

data class SearchSuggestionViewState(
    val suggestions: List<DynamicSuggestion> = emptyList(),
    val loading: Boolean = false,
    val error: Throwable? = null
) : ViewState
