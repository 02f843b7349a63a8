/*
 * Loads one search submenu, identified by the category URL key from the navigation arguments, and
 * turns the result into actions. Construction sends GetSubmenu; processAction runs the use case,
 * which sends DisplayCategories on success or DisplayErrorPage on failure, and those actions come
 * back through processAction and the reducer. It also exposes a header appearance whose title is
 * replaced by the first PageTitle among the loaded components. Item clicks open their URL with
 * this submenu as the navigation destination.
 */
package de.draveria.android.dragonfly.ui.search.submenu

import androidx.lifecycle.SavedStateHandle
import app.navigation.NavigationListener
import app.ui2.HeaderAppearanceProvider
import de.draveria.android.dragonfly.application.search.GetSearchSubmenuUseCase
import de.draveria.android.dragonfly.domain.entities.components.PageTitle
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.base.BaseViewModel
import de.draveria.bea.uimodels.AppHeaderAppearance
import kotlinx.coroutines.flow.MutableStateFlow
import uimodels.asStringOrResId

class SearchSubmenuViewModel(
    args: SavedStateHandle,
    private val navigator: NavigationListener,
    private val getSearchSubmenu: GetSearchSubmenuUseCase,
) : BaseViewModel<SearchSubmenuViewState, SearchSubmenuAction>(
    initialViewState = SearchSubmenuViewState.getDefaultState(),
), HeaderAppearanceProvider {

    /**
     * Read once at construction; every load and every click navigation uses this same key.
     */
    private val submenuId: String = SearchSubmenuFragmentArgs.fromSavedStateHandle(args).categoryUrlKey

    override val reducer = ::reduce

    override val appHeaderAppearance: MutableStateFlow<AppHeaderAppearance> = MutableStateFlow(
        AppHeaderAppearance(
            background = "#FFF9F8F6",
            title = "".asStringOrResId(),
        ),
    )

    init {
        sendAction(action = SearchSubmenuAction.GetSubmenu)
    }

    override suspend fun processAction(state: SearchSubmenuViewState, action: SearchSubmenuAction) {
        when (action) {
            is SearchSubmenuAction.GetSubmenu -> getSubmenu()
            is SearchSubmenuAction.ViewAction -> handleViewAction(action)
            is SearchSubmenuAction.DisplayCategories -> {
                // Only the first PageTitle is used; if none is present, the header keeps its
                // current title.
                action.components.firstNotNullOfOrNull { component ->
                    component as? PageTitle
                }?.let { pageTitle ->
                    appHeaderAppearance.value = appHeaderAppearance.value.copy(
                        title = pageTitle.title.asStringOrResId(),
                    )
                }
            }
            is SearchSubmenuAction.DisplayErrorPage -> Unit
        }
    }

    private suspend fun getSubmenu() {
        getSearchSubmenu.getSearchSubmenu(submenuId)
            .onSuccess { searchSubmenuComponent ->
                sendAction(SearchSubmenuAction.DisplayCategories(searchSubmenuComponent.components))
            }
            .onFailure { throwable ->
                sendAction(SearchSubmenuAction.DisplayErrorPage(throwable))
            }
    }

    /**
     * ErrorRetryAction re-runs the load by sending GetSubmenu instead of calling getSubmenu
     * directly, so a retry takes the same path as the initial load.
     */
    private fun handleViewAction(action: SearchSubmenuAction.ViewAction) {
        when (action) {
            is SearchSubmenuAction.ViewAction.ErrorRetryAction -> sendAction(SearchSubmenuAction.GetSubmenu)
            is SearchSubmenuAction.ViewAction.ListItemClickAction -> {
                navigator.openUrl(action.url, NavigationDestination.SearchSubmenu(submenuId))
            }
        }
    }
}
