/*
 * Renders the submenu from the view model's observed state, choosing among a loading spinner, a
 * scrollable list of category items and an error page. Item taps and error retries become actions
 * sent back to the same store, so the view model, not the screen, decides on navigation and
 * reloading. Nothing is drawn until the state LiveData has emitted a value.
 */
package de.draveria.android.dragonfly.ui.search.submenu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import errors.defaultErrorType
import app.res.Drawables
import app.theme.CurrentAppTheme
import app.ui2.ViewStateStore
import de.draveria.android.dragonfly.domain.entities.components.ListItem
import de.draveria.android.dragonfly.ui.utils.mappers.toUiModel
import de.draveria.bea.components.error.ErrorPage
import de.draveria.bea.components.listitem.ListItem as BeaListItem
import de.draveria.bea.components.loading.LoadingIndicator

@Composable
fun SearchSubmenuScreen(
    viewModel: ViewStateStore<SearchSubmenuViewState, SearchSubmenuAction> =
        viewModel<SearchSubmenuViewModel>(),
    fullScreen: Boolean = false,
) {
    // observeAsState yields null before the first emission, and returning early then draws nothing
    // instead of some default layout.
    val viewState = viewModel.viewState.observeAsState().value ?: return

    Column(
        modifier = Modifier.fillMaxSize().safeDrawingPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Order matters: isLoading is checked before error, so a state that is both loading and
        // failed still shows the spinner, and content appears only when error is null.
        when {
            viewState.isLoading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    LoadingIndicator()
                }
            }
            viewState.error == null -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(CurrentAppTheme.colors.background)
                        .verticalScroll(rememberScrollState())
                        .padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Only ListItem components are drawn and any other component type in the list
                    // is skipped here. The end icon is always the shared listItemSuffixIcon; the
                    // component's own suffixIcon only decides whether an icon appears at all.
                    viewState.components.filterIsInstance<ListItem>().forEach { component ->
                        BeaListItem(
                            modifier = Modifier
                                .testTag("SearchSubmenu.CategoryTreeItem")
                                .padding(horizontal = 12.dp),
                            uiListItem = component.toUiModel(
                                endIcon = Drawables.listItemSuffixIcon.takeIf { component.suffixIcon != null },
                            ) {
                                // Items without a deeplink are still drawn, but tapping them sends
                                // no action.
                                component.deeplink?.let { deeplink ->
                                    viewModel.sendAction(
                                        SearchSubmenuAction.ViewAction.ListItemClickAction(
                                            url = deeplink,
                                            trackingLabel = component.trackingLabel,
                                        ),
                                    )
                                }
                            },
                        )
                    }
                }
            }
            else -> {
                val errorPageType = defaultErrorType()
                // The retry lambda sends ErrorRetryAction, which the view model answers by sending
                // GetSubmenu, so a tap re-runs the same load.
                ErrorPage(
                    modifier = Modifier.fillMaxSize(),
                    enabled = fullScreen,
                    texts = errorPageType,
                ) {
                    viewModel.sendAction(SearchSubmenuAction.ViewAction.ErrorRetryAction)
                }
            }
        }
    }
}
