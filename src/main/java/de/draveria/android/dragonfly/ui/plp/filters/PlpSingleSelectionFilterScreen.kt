/*
 * Shows one single-select filter as a bottom-sheet page, picked by id from the observed view
 * state, and turns every tap into an action sent to the store. The header, the scrolling value
 * list and the apply and reset buttons all read the same view state snapshot. Choosing a value
 * sends an update action, and the results count and enabled flags come from the next emitted
 * state.
 */
package de.draveria.android.dragonfly.ui.plp.filters

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import de.draveria.android.dragonfly.domain.entities.plp.SingleSelectFilter
import de.draveria.android.dragonfly.ui.bottomsheetoverlay.BottomSheetDialogHeader
import de.draveria.bea.components.button.PrimaryBigButton
import de.draveria.bea.components.button.PrimaryLinkButton
import de.draveria.bea.components.divider.PrimaryDivider
import de.draveria.bea.components.listitem.ListItem
import resources.R
import uimodels.UIListItem
import app.ui2.ViewStateStore

@Composable
fun PlpSingleSelectionFilterScreen(
    viewModel: ViewStateStore<PlpFiltersViewState, FiltersAction> = viewModel<PlpFiltersViewModel>()
) {
    // Before the LiveData emits its first value this is null, and the screen draws nothing until
    // it does.
    val viewState = viewModel.viewState.observeAsState().value ?: return

    // Since remember has no keys, the id is captured on first composition only, and later changes
    // to visibleFilterId do not switch this page to another filter.
    val filterState = remember {
        mutableStateOf(viewState.visibleFilterId.toString())
    }
    // The open filter page no longer exists: leave the page
    val currentFilter =
        viewState.filters?.filterIsInstance<SingleSelectFilter>()
            ?.find { it.id == filterState.value }
            ?: run {
                // This action is sent once per missing filter id, not on each recomposition.
                LaunchedEffect(filterState.value) {
                    // The close button sends this same action.
                    viewModel.sendAction(FiltersAction.FiltersPageChanged(null))
                }
                // Leaves the composable early, so no header, list or buttons are drawn for a
                // missing filter.
                return
            }
    Column {
        BottomSheetDialogHeader(
            title = currentFilter.displayName,
            onCloseClick = { viewModel.sendAction(FiltersAction.FiltersPageChanged(null)) },
            showDivider = false
        )
        // The weight gives the list all height the buttons do not use, so the buttons stay pinned
        // at the bottom while the values scroll.
        Column(modifier = Modifier
            .testTag("PlpFilters.List")
            .weight(1f)
            .verticalScroll(rememberScrollState())
        ) {
            // A productCount of 12 shows as "(12)", and null shows no subscript. A null selected
            // counts as unselected, and tapping the value that is already selected sends nothing,
            // so a value cannot be cleared from this list.
            currentFilter.values.forEach { value ->
                ListItem(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    uiListItem = UIListItem(
                        title = value.label,
                        hasBottomSeparator = false,
                        titleSubscript = value.productCount?.let { "($it)" },
                        endIcon = if (value.selected == true) R.drawable.ic_checkmark else null,
                        isSelected = value.selected ?: false,
                        onClick = {
                            if (value.selected != true)
                                viewModel.sendAction(FiltersAction.SelectionFilterUpdated(value))
                        }
                    )
                )
            }
        }
        Column {
            PrimaryDivider(modifier = Modifier.fillMaxWidth())
            // With totalProductsCount 42 the label reads as the results string followed by "(42)".
            // The button is disabled while loading.
            PrimaryBigButton(
                modifier = Modifier
                    .testTag("PlpFilters.Button.ApplyFilters")
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .padding(horizontal = 20.dp),
                text = "${stringResource(R.string.showResults)} (${viewState.totalProductsCount})",
                onClick = {
                    viewModel.sendAction(FiltersAction.ButtonClicked.ResultsButtonClicked)
                },
                enabled = !viewState.isLoading
            )
            // Enabled only when filters are applied and nothing is loading. It sends the filter
            // shown on this page with the reset action.
            PrimaryLinkButton(
                modifier = Modifier
                    .testTag("PlpFilters.Button.ResetFilters")
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                label = stringResource(R.string.resetFilters),
                onClick = {
                    viewModel.sendAction(
                        FiltersAction.ButtonClicked.ResetButtonClicked(currentFilter)
                    )
                },
                enabled = viewState.filtersApplied && !viewState.isLoading
            )
        }
    }
}
