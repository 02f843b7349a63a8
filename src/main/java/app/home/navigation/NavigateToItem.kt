/*
 * Action carrying a tab plus back-stack and scroll flags; HomeReducer leaves the reselected tab
 * unchanged for it.
 */
package app.home.navigation

import de.draveria.domain.home.navigation.HomeTab

data class NavigateToItem(
    val item: HomeTab,
    val clearBackstack: Boolean = false,
    val resetScrollPosition: Boolean = false
) : HomeAction()
