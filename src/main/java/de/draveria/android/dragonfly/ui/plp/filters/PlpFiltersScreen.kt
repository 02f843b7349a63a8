/*
 * Renders the product-list filter overview inside a bottom sheet from the PlpFiltersViewState that
 * the ViewStateStore exposes as LiveData. While loading it shows only a spinner; otherwise it
 * shows a scrollable row per filter plus apply and reset buttons. Every user interaction, and each
 * resume, goes back to the store as a FiltersAction through sendAction, so the screen keeps no
 * state of its own. The private extension getters at the end turn each filter's selected values
 * into the subtitle shown under its row.
 */
package de.draveria.android.dragonfly.ui.plp.filters

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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

import de.draveria.android.dragonfly.domain.entities.plp.MultiSelectFilter
import de.draveria.android.dragonfly.domain.entities.plp.RangeFilter
import de.draveria.android.dragonfly.domain.entities.plp.SingleSelectFilter
import de.draveria.android.dragonfly.ui.bottomsheetoverlay.BottomSheetDialogHeader
import de.draveria.android.dragonfly.ui.core.OnResume
import de.draveria.bea.components.button.PrimaryBigButton
import de.draveria.bea.components.button.PrimaryLinkButton
import de.draveria.bea.components.divider.PrimaryDivider
import de.draveria.bea.components.listitem.ListItem
import de.draveria.bea.components.loading.LoadingIndicator

import resources.R
import uimodels.UIListItem
import app.ui2.ViewStateStore

@Composable
fun PlpFiltersScreen(
    viewModel: ViewStateStore<PlpFiltersViewState, FiltersAction> = viewModel<PlpFiltersViewModel>()
) {
    // observeAsState yields null until the LiveData has emitted, and the early return then draws
    // nothing and also skips the OnResume call at the end of this function.
    val viewState = viewModel.viewState.observeAsState().value ?: return
    androidx.compose.foundation.layout.Column {
        // The header title falls back to an empty string when either the title holder or its title
        // is null.
        BottomSheetDialogHeader(
            title = viewState.title?.title ?: "",
            onCloseClick = {
                viewModel.sendAction(FiltersAction.ButtonClicked.CloseButtonClicked)
            }
        )
        // While loading, the spinner replaces both the filter list and the bottom buttons, so
        // neither apply nor reset can be pressed.
        if (viewState.isLoading) {
            Box(
                modifier = androidx.compose.ui.Modifier
                .fillMaxSize()
                .padding(
                    horizontal = 20.dp
                ),
                contentAlignment = Alignment.Center,
            ) {
                LoadingIndicator(
                    modifier = Modifier.testTag("PlpFilters.LoadingIndicator")
                )
            }
        } else {
            // weight(1f) gives the list all height left over after the header and the button
            // column, keeping the buttons pinned at the bottom while the list scrolls on its own.
            Column(
                modifier = androidx.compose.ui.Modifier
                    .testTag("PlpFilters.List")
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                ) {
                // A null filter list shows no rows. A filter that is none of the three handled
                // types gets a null title and is dropped by the title?.let below.
                viewState.filters?.forEach { filter ->
                    val title = when (filter) {
                        is RangeFilter -> filter.displayName
                        is SingleSelectFilter -> filter.displayName
                        is MultiSelectFilter -> filter.displayName
                        else -> null
                    }?.uppercase()
                    // The subtitle may be null, for example when a filter has no selection yet.
                    val subtitle = when (filter) {
                        is RangeFilter -> filter.rangeSubtitle
                        is SingleSelectFilter -> filter.singleSelectSubtitle
                        is MultiSelectFilter -> filter.multiSelectSubtitle
                        else -> null
                    }
                    title?.let { title ->
                        ListItem(
                            modifier = androidx.compose.ui.Modifier.padding(horizontal = 20.dp),
                            uiListItem = UIListItem(
                                title = title,
                                hasBottomSeparator = false,
                                endIcon = R.drawable.ic_chevron_right,
                                subtitle = subtitle,
                            ) {
                                // Only the filter id is sent, and the store decides what the click
                                // leads to.
                                viewModel.sendAction(FiltersAction.FiltersPageChanged(filterId = filter.id))
                            }
                        )
                    }
                }
            }
            Column {
                PrimaryDivider(modifier = androidx.compose.ui.Modifier.fillMaxWidth())
                PrimaryBigButton(
                    modifier = androidx.compose.ui.Modifier.testTag("PlpFilters.Button.ApplyFilters")
                        .fillMaxWidth().padding(top = 12.dp).padding(horizontal = 20.dp),
                    text = stringResource(R.string.filters_show_results) + " (${viewState.totalProductsCount})",
                    onClick = {
                        viewModel.sendAction(FiltersAction.ButtonClicked.ResultsButtonClicked)
                    }
                )
                // Reset is disabled unless the state reports that some filter is applied.
                PrimaryLinkButton(
                    modifier = androidx.compose.ui.Modifier
                        .testTag("PlpFilters.Button.ResetFilters")
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    label = stringResource(R.string.filters_reset),
                    onClick = {
                        viewModel.sendAction(FiltersAction.ButtonClicked.ResetAllFiltersButtonClicked)
                    },
                    enabled = viewState.filtersApplied
                )
            }
        }
    }

    // Sends FiltersAction.OnResume to the store each time OnResume invokes this block.
    OnResume {
        viewModel.sendAction(FiltersAction.OnResume)
    }
}

/**
 * The subtitle is the label of the first selected value. Comparing with true treats a null
 * selected flag as unselected, and when nothing is selected there is no subtitle.
 */
private val SingleSelectFilter.singleSelectSubtitle
    get() = values.firstOrNull { it.selected == true }?.label

/**
 * Both bounds must be set. For example, min 10 and max 50 give "10 - 50", while a single missing
 * bound gives no subtitle.
 */
private val RangeFilter.rangeSubtitle
    get() = if (minSelected != null && maxSelected != null) {
        "$minSelected - $maxSelected"
    } else {
        null
    }

// Comma-separated labels of the selected values, or null when nothing is selected
private val MultiSelectFilter.multiSelectSubtitle
    get() = values.filter {it.selected == true }.joinToString {it.label}.ifEmpty { null }
