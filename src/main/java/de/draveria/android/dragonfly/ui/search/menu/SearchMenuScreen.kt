/*
 * Draws the search menu: a clickable search bar on top and, below it, a loading spinner, an error
 * page or a scrolling list built from the view state's components. The state comes from a view
 * state store observed as LiveData, and every user gesture goes back to that store as a
 * SearchMenuAction. The composable keeps no state of its own apart from the list's scroll
 * position. Resuming the screen also sends an action, which the view model turns into a screen
 * tracking event.
 */
package de.draveria.android.dragonfly.ui.search.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import de.draveria.android.dragonfly.domain.entities.components.ListItem
import de.draveria.android.dragonfly.domain.entities.components.Spacer
import de.draveria.android.dragonfly.ui.core.OnResume
import de.draveria.android.dragonfly.ui.utils.mappers.toUiModel
import de.draveria.bea.components.error.ErrorPage
import de.draveria.bea.components.listitem.ListItem as BeaListItem
import de.draveria.bea.components.loading.LoadingIndicator
import de.draveria.bea.components.search.SearchBar
import de.draveria.bea.components.search.SearchBarStyle
import de.draveria.bea.components.util.safeClickable
import app.ui2.ViewStateStore
import app.theme.CurrentAppTheme
import errors.defaultErrorType
import resources.Drawables
import app.navigation3.Strings

@Composable
internal fun SearchMenuScreen(
    viewModel: ViewStateStore<SearchMenuViewState, SearchMenuAction> = viewModel<SearchMenuViewModel>(),
    isTablet: Boolean,
) {
    // Nothing is drawn until the LiveData delivers a first value, and because this returns early,
    // the OnResume hook at the end is not registered until then either.
    val viewState = viewModel.viewState.observeAsState().value ?: return
    Column(
        modifier = Modifier
            .fillMaxSize()
            .safeDrawingPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Padding comes before safeClickable, so only the area inside the 12 dp side padding and
        // the 26 dp top padding responds to taps, and a tap sends SearchBarClick to the store.
        SearchBar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .padding(top = 26.dp)
                .safeClickable(onClick = { viewModel.sendAction(SearchMenuAction.UserAction.SearchBarClick) }),
            placeholder = stringResource(id = Strings.searchBarPlaceholder),
            helperText = stringResource(id = Strings.searchBarLabel),
            style = SearchBarStyle.CLICKABLE,
        )
        // Loading is checked first, so a state with isLoading set and a non-null error still shows
        // the spinner; the list appears only when neither holds.
        when {
            viewState.isLoading -> Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                LoadingIndicator()
            }
            viewState.error != null -> ErrorPage(
                modifier = Modifier.fillMaxSize(),
                enabled = isTablet,
                texts = defaultErrorType(),
            ) { viewModel.sendAction(SearchMenuAction.UserAction.ErrorRetryButton) }
            else -> Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(CurrentAppTheme.colors.background)
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Components are drawn in list order. Spacer is matched by equality and becomes a
                // full-width 12 dp gap. A ListItem becomes a tagged, padded row whose end icon is
                // the fixed suffix drawable whenever suffixIcon is non-null, whatever that value
                // is. Any other component type is skipped.
                viewState.components.forEach { menuItem ->
                    when (menuItem) {
                        Spacer -> Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(12.dp)
                        )
                        is ListItem -> BeaListItem(
                            modifier = Modifier
                                .testTag("SearchMenu.CategoryTreeItem")
                                .padding(horizontal = 12.dp),
                            uiListItem = menuItem.toUiModel(
                                endIcon = if (menuItem.suffixIcon != null) Drawables.listItemSuffixIcon else null
                            ) {
                                // Items without a deeplink still render, but their click sends
                                // nothing; with a deeplink, the click passes the URL and the
                                // item's tracking label to the view model.
                                menuItem.deeplink?.let {
                                    viewModel.sendAction(
                                        SearchMenuAction.UserAction.ListItemClick(
                                            url = it,
                                            trackingLabel = menuItem.trackingLabel,
                                        )
                                    )
                                }
                            }
                        )
                        else -> Unit
                    }
                }
            }
        }
    }
    // Each resume event sends OnResume, but only once the early return above has been passed.
    OnResume(onEvent = {
        viewModel.sendAction(SearchMenuAction.OnResume)
    })
}
