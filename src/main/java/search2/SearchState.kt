/*
 * View states for the search screen: loading, loaded page content, or an error whose cause may be
 * null.
 */
package search2

import app.catalog.SearchPageContent
import app.core.mvi.ViewState

sealed class SearchState : ViewState {

    fun isLoading(): Boolean = this is Loading

    object Loading : SearchState()

    data class Content(val content: SearchPageContent) : SearchState()

    data class Error(val error: Throwable? = null) : SearchState()
}
