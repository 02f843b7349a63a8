/*
 * Immutable state of the search screen, holding the current input text and a suggestion list that
 * defaults to empty.
 */
package de.draveria.android.dragonfly.ui.search

import de.draveria.android.dragonfly.domain.entities.components.ListItem
import app.ui2.ViewState

data class SearchViewState(
    val inputValue: String,
    val suggestions: List<ListItem> = emptyList()
) : ViewState {
    companion object {
        /**
         * Shared starting instance with blank input and no suggestions, returned by empty and used
         * by the view model as its initial state.
         */
        private val EMPTY = SearchViewState("")
        /**
         * Fixed state with partial input and four suggestions.
         */
        private val SAMPLE = SearchViewState(
            inputValue = "Sof",
            suggestions = listOf(
                ListItem.example.copy("sofa", "search", "arrow", hasLine = false),
                ListItem.example.copy("eck sofa", "search", "arrow", hasLine = false),
                ListItem.example.copy("sofa melva", "search", "arrow", hasLine = false),
                ListItem.example.copy("Sofa lennon", "search", "arrow", hasLine = false)
            )
        )

        val empty: SearchViewState
            get() = EMPTY
    }
}
