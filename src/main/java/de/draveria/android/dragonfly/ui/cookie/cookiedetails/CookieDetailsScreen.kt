/*
 * Renders the cookie details list from the store's view state and reports resume back to the
 * store. The LiveData view state is observed as Compose state, so each new items list recomposes
 * the column. Each item becomes a bold title followed by its content text. A callback given to
 * OnResume sends CookieDetailsAction.OnResume, which the view model turns into a screen analytics
 * event.
 */
package de.draveria.android.dragonfly.ui.cookie.cookiedetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import de.draveria.android.dragonfly.ui.core.OnResume
import de.draveria.bea.components.StyledText
import app.ui2.ViewStateStore
import app.theme.CurrentAppTheme

/**
 * The store defaults to the CookieDetailsViewModel from viewModel(), so a caller can pass any
 * ViewStateStore with the same state and action types.
 */
@Composable
internal fun CookieDetailsScreen(
    viewModel: ViewStateStore<CookieDetailsViewState, CookieDetailsAction> = viewModel<CookieDetailsViewModel>(),
) {
    // Nothing is rendered and no resume handling is registered until a view state exists
    val viewState = viewModel.viewState.observeAsState().value ?: return

    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = 20.dp)) {
        // Items get no key, so each row is identified by its position in the list.
        viewState.items.forEach { itemResources ->
            item {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.padding(bottom = 20.dp)
                ) {
                    // Title and content share one colour and differ only in typography.
                    StyledText(
                        text = stringResource(itemResources.titleRes),
                        style = CurrentAppTheme.typography.subtitle01Bold,
                        color = CurrentAppTheme.colors.raven100,
                    )
                    // The 4dp top padding separates the body from its title, and the column's 20dp
                    // bottom padding separates entries.
                    StyledText(
                        text = stringResource(itemResources.contentRes),
                        style = CurrentAppTheme.typography.display02Mobile,
                        color = CurrentAppTheme.colors.raven100,
                        modifier = Modifier.padding(top = 4.dp)
                    )
                }
            }
        }
    }

    // The screen only sends the action. The tracking happens in the view model's processAction,
    // and the reducer leaves the items unchanged.
    OnResume {
        viewModel.sendAction(CookieDetailsAction.OnResume)
    }
}
