/*
 * Shows one multi-select filter from the view state as a bottom-sheet page: a header, a scrollable
 * list of the filter's values, and buttons to show results or reset. The screen observes the
 * store's view state and picks the MultiSelectFilter whose id matches the id remembered on first
 * composition. Every tap is sent back to the store as a FiltersAction, and the page redraws from
 * the next state. If that filter is absent, the screen asks the store to leave the page and draws
 * nothing.
 */
package de.draveria.android.dragonfly.ui.plp.filters

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import de.draveria.android.dragonfly.domain.entities.plp.MultiSelectFilter
import de.draveria.android.dragonfly.ui.bottomsheetoverlay.BottomSheetDialogHeader
import de.draveria.bea.components.button.PrimaryBigButton
import de.draveria.bea.components.button.PrimaryLinkButton
import de.draveria.bea.components.divider.PrimaryDivider
import de.draveria.bea.components.listitem.ListItem
import resources.R
import uimodels.UIListItem
import app.ui2.ViewStateStore

@Composable
fun PlpMultiSelectionFilterScreen(
    viewModel: ViewStateStore<PlpFiltersViewState, FiltersAction> =
        viewModel<PlpFiltersViewModel>(),
) {
    // Nothing is drawn until the LiveData has emitted a state.
    val data = viewModel.viewState.observeAsState().value ?: return
    // The remember call has no keys, so the id is read only once. Later changes to visibleFilterId
    // do not switch the filter shown while this page stays composed.
    val mSelectedFilterIdState: MutableState<String> =
        remember { mutableStateOf(value = data.visibleFilterId.toString()) }

    val filter =
        data
            .filters
            ?.filterIsInstance<MultiSelectFilter>()
            ?.firstOrNull {
                it.id == mSelectedFilterIdState.currentFilterId
            }
    // Leave this page when the selected filter is not available
    filter ?: run {
        // Keying the effect on the id sends the leave action once per id, not on every
        // recomposition. The return that follows skips the rest of the page.
        LaunchedEffect(mSelectedFilterIdState.currentFilterId) {
            viewModel.sendAction(FiltersAction.FiltersPageChanged(null))
        }
        return
    }
    Column {
        BottomSheetDialogHeader(
            title = filter.displayName,
            onCloseClick = { viewModel.sendAction(FiltersAction.FiltersPageChanged(null)) },
            false,
        )
        // A weight of 1f gives the list the remaining height, so it scrolls while the buttons stay
        // pinned below it.
        Column(
            modifier =
                Modifier
                    .testTag("PlpFilters.List")
                    .weight(weight = 1f)
                    .verticalScroll(state = rememberScrollState()),
        ) {
            filter.values.forEach {
                // A count of 12 gives the subscript "(12)". A null count leaves the subscript
                // null.
                val productCountFormatted = it.productCount?.let {
                    "($it)"
                }
                // Comparing to true treats a null selected flag as unselected, so only values
                // flagged true get the checkmark.
                val iconRes = if (it.selected == true) R.drawable.ic_checkmark else null
                val selected = it.selected == true
                // The tapped value is sent as is. Its checkmark changes only when a new view state
                // arrives.
                ListItem(
                    modifier =
                        Modifier.padding(horizontal = 20.dp),
                    uiListItem =
                        UIListItem(
                            title = it.label,
                            hasBottomSeparator = false,
                            titleSubscript = productCountFormatted,
                            endIcon = iconRes,
                            isSelected = selected,
                            onClick = {
                                viewModel.sendAction(
                                    FiltersAction.SelectionFilterUpdated(filterValue = it),
                                )
                            },
                        ),
                )
            }
        }
        Column {
            PrimaryDivider(modifier = Modifier.fillMaxWidth())
            // The label appends the total in brackets, so a total of 42 shows as "(42)". The
            // button is disabled while loading.
            PrimaryBigButton(
                modifier =
                    Modifier
                        .testTag("PlpFilters.Button.ApplyFilters")
                        .fillMaxWidth()
                        .padding(top = 12.dp)
                        .padding(horizontal = 20.dp),
                text = "${stringResource(R.string.filters_show_results)} (${data.totalProductsCount})",
                onClick = {
                    viewModel.sendAction(FiltersAction.ButtonClicked.ResultsButtonClicked)
                },
                enabled = !data.isLoading,
            )
            // Reset is enabled only when filters are applied and nothing is loading. It sends
            // along the filter shown on this page.
            PrimaryLinkButton(
                modifier =
                    Modifier
                        .testTag("PlpFilters.Button.ResetFilters")
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                label = stringResource(R.string.filters_reset),
                onClick = {
                    viewModel.sendAction(
                        FiltersAction.ButtonClicked.ResetButtonClicked(currentFilter = filter),
                    )
                },
                enabled = data.filtersApplied && !data.isLoading,
            )
        }
    }
}

/**
 * Reading the remembered value through one property keeps the lookup and the effect key on the
 * same id.
 */
private val MutableState<String>.currentFilterId: String
    get() = value
