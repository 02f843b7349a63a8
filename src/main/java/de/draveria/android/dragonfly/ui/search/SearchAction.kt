/*
 * Defines the search screen's actions: user actions that lead to navigation, suggestion results
 * that feed the reducer, and a resume signal used for screen tracking.
 */
package de.draveria.android.dragonfly.ui.search

import de.draveria.android.dragonfly.domain.entities.components.ListItem
import app.ui2.ViewAction

sealed interface SearchAction : ViewAction {
    sealed interface UserAction : SearchAction {
        data object CancelButton : UserAction

        data class SearchSuggestionClicked(
            val suggestionLink: String
        ) : UserAction
    }

    data class DisplaySearchSuggestions(val suggestions: List<ListItem>) : SearchAction
    data object OnResume : SearchAction
}
