/*
 * Defines the closed set of actions that drive the search menu screen: user actions, a resume
 * signal, a request for the menu, and actions that carry components or an error to display. The
 * reducer in SearchMenuReducer matches on these types to build each new view state.
 */
package de.draveria.android.dragonfly.ui.search.menu

import de.draveria.android.dragonfly.domain.entities.components.SearchMenuComponent
import app.ui2.ViewAction

sealed interface SearchMenuAction : ViewAction {

    /**
     * The toString overrides give short readable names; for example, ListItemClick prints as
     * ListItem(url=..., trackingLabel=...).
     */
    sealed interface UserAction : SearchMenuAction {

        data object SearchBarClick : UserAction {

            override fun toString() = "SearchBar"
        }

        data object ErrorRetryButton : UserAction {

            override fun toString() = "ErrorRetryButton"
        }

        data class ListItemClick(
            val url: String,
            val trackingLabel: String
        ) : UserAction {

            override fun toString() = "ListItem(url=$url, trackingLabel=$trackingLabel)"
        }
    }

    data object OnResume : SearchMenuAction {

        override fun toString() = "OnResume"
    }

    data object GetSearchMenu : SearchMenuAction {

        override fun toString() = "GetSearchMenu"
    }

    /**
     * This has no custom toString, so it prints the data-class default with the whole component
     * list.
     */
    data class DisplaySearchMenu(val components: List<SearchMenuComponent>) : SearchMenuAction

    data class DisplayErrorPage(val throwable: Throwable) : SearchMenuAction
}
