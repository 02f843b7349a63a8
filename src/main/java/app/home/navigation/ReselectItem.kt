/*
 * Action whose tab HomeReducer stores as reselected, with shouldRefresh false.
 */
package app.home.navigation

import de.draveria.domain.home.navigation.HomeTab

data class ReselectItem(val itemToReselect: HomeTab) : HomeAction()
