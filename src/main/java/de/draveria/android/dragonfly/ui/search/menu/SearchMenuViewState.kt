/*
 * Holds the search menu screen state: the components to show, a loading flag and an optional
 * error. The defaults describe a loading screen with no components, and getInitialState returns
 * that state. The companion also offers a fixed loaded sample built from ListItem.example copies
 * and a Spacer.
 */
package de.draveria.android.dragonfly.ui.search.menu

import de.draveria.android.dragonfly.domain.entities.components.ListItem
import de.draveria.android.dragonfly.domain.entities.components.SearchMenuComponent
import de.draveria.android.dragonfly.domain.entities.components.Spacer
import app.ui2.ViewState

data class SearchMenuViewState(
    val components: List<SearchMenuComponent> = listOf(),
    val isLoading: Boolean = true,
    val error: Throwable? = null
) : ViewState {
    companion object {

        val LOADING_STATE = SearchMenuViewState(isLoading = true)

        fun getInitialState() = LOADING_STATE

        /**
         * This is a fixed sample with two items, a Spacer, then two more items. Each item copies
         * ListItem.example and changes only its title and text colour. The last two also set an
         * arrow suffix icon.
         */
        val LOADED_STATE = SearchMenuViewState(
            isLoading = false,
            components = listOf(
                ListItem.example.copy(
                    title = "NEUHEITEN",
                    textColor = "#1D1D1F"
                ),
                ListItem.example.copy(
                    title = "CLUB-SALES",
                    textColor = "#F24F2B"
                ),
                Spacer,
                ListItem.example.copy(
                    title = "Möbel",
                    suffixIcon = "arrow",
                    textColor = "#1D1D1F"
                ),
                ListItem.example.copy(
                    title = "Deko",
                    suffixIcon = "arrow",
                    textColor = "#1D1D1F"
                )
            )
        )
    }
}
