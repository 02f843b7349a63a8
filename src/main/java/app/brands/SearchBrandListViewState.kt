/*
 * Search view state with brands grouped under string keys; createLoadingState sets only the
 * loading flag.
 */
package app.brands

import app.core.mvi.ViewState

data class SearchBrandListViewState(
    val brands: Map<String, List<Brand>> = mapOf(),
    val error: Throwable? = null,
    val loading: Boolean = false
) : ViewState {
    companion object {
        fun createLoadingState() = SearchBrandListViewState(loading = true)
    }

}
