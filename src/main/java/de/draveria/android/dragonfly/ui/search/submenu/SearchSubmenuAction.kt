/*
 * Defines the actions exchanged with the submenu view model: ViewAction subtypes come from user
 * input on the screen, GetSubmenu starts a load, and DisplayCategories or DisplayErrorPage carry
 * the load's outcome back in.
 */
package de.draveria.android.dragonfly.ui.search.submenu

import app.ui2.ViewAction as UiAction
import de.draveria.android.dragonfly.domain.entities.components.SearchMenuComponent

sealed interface SearchSubmenuAction : UiAction {

    sealed interface ViewAction : SearchSubmenuAction {
        data class ListItemClickAction(
            val url: String,
            val trackingLabel: String,
        ) : ViewAction {
            /**
             * Replaces the data class default, so the label reads ListItem(...) instead of
             * ListItemClickAction(...).
             */
            override fun toString(): String {
                return "ListItem(url=$url, trackingLabel=$trackingLabel)"
            }
        }

        data object ErrorRetryAction : ViewAction {
            override fun toString(): String {
                return "ErrorRetryButton"
            }
        }
    }

    data object GetSubmenu : SearchSubmenuAction

    data class DisplayCategories(val components: List<SearchMenuComponent>) : SearchSubmenuAction

    data class DisplayErrorPage(val throwable: Throwable) : SearchSubmenuAction
}
