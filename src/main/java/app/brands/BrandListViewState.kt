/*
 * Brand list view state whose brands are typed Any; createLoadingState sets only the loading flag.
 */
package app.brands

import app.core.mvi.ViewState

data class BrandListViewState(
    val brands: List<Any> = emptyList(),
    val error: Throwable? = null,
    val loading: Boolean = false
) : ViewState {
    companion object {
        fun createLoadingState() = BrandListViewState(loading = true)
    }

}
