/*
 * Immutable state that the reducer copies. Its defaults start in loading, with an empty list and
 * no error.
 */
package de.draveria.android.dragonfly.ui.search.submenu

import de.draveria.android.dragonfly.domain.entities.components.ListItem
import de.draveria.android.dragonfly.domain.entities.components.SearchMenuComponent
import app.ui2.ViewState

data class SearchSubmenuViewState(
    val components: List<SearchMenuComponent> = emptyList(),
    val isLoading: Boolean = true,
    val error: Throwable? = null
) : ViewState {
    companion object {
        /**
         * Equals what the no-argument constructor gives, so getDefaultState and
         * SearchSubmenuViewState() produce equal values.
         */
        private val DEFAULT_STATE = SearchSubmenuViewState(isLoading = true, components = emptyList())

        fun getDefaultState() : SearchSubmenuViewState {
            return DEFAULT_STATE
        }

        /**
         * Fixed, already-loaded state with three items copied from ListItem.example and no error.
         * The first item has no suffix icon, and the other two use "arrow".
         */
        val PREVIEW_STATE = SearchSubmenuViewState(
            components = listOf(
                ListItem.example.copy(title = "See All", textColor = "#1D1D1F"),
                ListItem.example.copy(title = "Möbel", suffixIcon = "arrow", textColor = "#1D1D1F"),
                ListItem.example.copy(title = "Deko", suffixIcon = "arrow", textColor = "#1D1D1F")
            ),
            isLoading = false
        )
    }
}
