/*
 * Builds each new BottomNavigationItemViewState from scratch, so shouldRefresh is true only right
 * after a RefreshTab and is cleared by any other action.
 */
package app.home.navigation

import app.core.mvi.Reducer

class HomeReducer : Reducer<BottomNavigationItemViewState, HomeAction> {

    override fun reduce(state: BottomNavigationItemViewState, action: HomeAction): BottomNavigationItemViewState =
        BottomNavigationItemViewState(
            reselectedItem = selectTab(state, action),
            shouldRefresh = action is RefreshTab,
        )

    /**
     * ReselectItem and RefreshTab pick their own tab, NoAction clears it, and any other action,
     * such as NavigateToItem, keeps the previous tab.
     */
    private fun selectTab(state: BottomNavigationItemViewState, action: HomeAction) =
        when (action) {
            is ReselectItem -> action.itemToReselect

            is NoAction -> null

            is RefreshTab -> action.item

            else -> state.reselectedItem
        }
}
