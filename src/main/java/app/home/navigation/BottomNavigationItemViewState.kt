/*
 * Holds the tab to reselect, if any, and whether that tab should refresh.
 */
package app.home.navigation

import app.core.mvi.ViewState
import de.draveria.domain.home.navigation.HomeTab

data class BottomNavigationItemViewState(
    val reselectedItem: HomeTab? = null,
    val shouldRefresh: Boolean = false
) : ViewState
