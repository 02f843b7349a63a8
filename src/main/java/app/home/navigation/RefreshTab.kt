/*
 * Action that makes HomeReducer select its tab and set shouldRefresh.
 */
package app.home.navigation

import de.draveria.domain.home.navigation.HomeTab

data class RefreshTab(val item: HomeTab) : HomeAction()
