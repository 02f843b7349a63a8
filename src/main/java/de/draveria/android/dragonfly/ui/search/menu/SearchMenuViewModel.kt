/*
 * Drives the search menu: it loads the menu when created, turns the load result into display
 * actions, and handles taps by tracking an event and then navigating. Actions sent with sendAction
 * reach processAction, which runs the side effects, and reduce is handed to the base class as the
 * reducer for state changes.
 */
package de.draveria.android.dragonfly.ui.search.menu

import analytics.ScreenEvent
import analytics.SearchEvent
import analytics.SearchMenuEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import de.draveria.android.dragonfly.application.search.GetSearchMenuUseCase
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.base.BaseViewModel
import app.navigation.NavigationListener
import app.analytics.EventTracker
import javax.inject.Inject
import kotlin.reflect.KFunction2

@HiltViewModel
internal class SearchMenuViewModel @Inject constructor(
    private val navigator: NavigationListener,
    private val getSearchMenu: GetSearchMenuUseCase,
    private val trackEvent: EventTracker
) : BaseViewModel<SearchMenuViewState, SearchMenuAction>(SearchMenuViewState.getInitialState()) {

    override val reducer: KFunction2<SearchMenuViewState, SearchMenuAction, SearchMenuViewState> =
        ::reduce

    /**
     * Loading starts as soon as the view model is created, without waiting for any screen event.
     */
    init {
        sendAction(SearchMenuAction.GetSearchMenu)
    }

    /**
     * Actions not listed here, such as DisplaySearchMenu and DisplayErrorPage, cause no side
     * effect.
     */
    override suspend fun processAction(state: SearchMenuViewState, action: SearchMenuAction) {
        when (action) {
            is SearchMenuAction.GetSearchMenu -> getMenu()
            is SearchMenuAction.UserAction -> handleAction(action)
            is SearchMenuAction.OnResume -> trackEvent.trackEvent(ScreenEvent.SearchMenuScreen)
            else -> Unit
        }
    }

    /**
     * A successful result comes back into the action flow as DisplaySearchMenu with its
     * components, and a failure as DisplayErrorPage carrying the error. The outcome reaches the
     * view state only through these further actions.
     */
    private suspend fun getMenu() {
        getSearchMenu.getSearchMenu()
            .onSuccess {
                sendAction(SearchMenuAction.DisplaySearchMenu(it.components))
            }
            .onFailure {
                sendAction(SearchMenuAction.DisplayErrorPage(it))
            }
    }

    private fun handleAction(action: SearchMenuAction.UserAction) {
        when (action) {
            is SearchMenuAction.UserAction.ListItemClick -> {
                // For both list item and search bar clicks, the tracking event is sent before
                // navigation starts.
                trackEvent.trackEvent(SearchMenuEvent.SearchMenuItemClicked(action.trackingLabel))
                navigator.openUrl(
                    url = action.url,
                    from = NavigationDestination.SearchMenu()
                )
            }
            is SearchMenuAction.UserAction.SearchBarClick -> {
                trackEvent.trackEvent(SearchEvent.SearchBarClicked)
                navigator.onNavigationChanged(
                    to = NavigationDestination.Search,
                    from = NavigationDestination.SearchMenu()
                )
            }
            is SearchMenuAction.UserAction.ErrorRetryButton -> {
                // Retry repeats the same load path that init starts.
                sendAction(SearchMenuAction.GetSearchMenu)
            }
        }
    }
}
