package de.draveria.android.dragonfly.ui.plp.filters

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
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
import de.draveria.bea.components.button.LinkButton
import de.draveria.bea.components.button.PrimaryButton
import de.draveria.bea.components.divider.FullWidthDivider
import de.draveria.bea.components.listitem.ListItem
import resources.IconResources
import resources.StringResources
import uimodels.UIListItem
import viewmodel.BaseViewModel

@Composable
fun PlpSingleSelectionFilterScreen(
    viewModel: BaseViewModel<FiltersViewState, FiltersAction> = viewModel<PlpFiltersViewModel>()
) {
    // Nothing is drawn until the LiveData has emitted a first state.
    val viewState = viewModel.viewState.observeAsState().value ?: return

    // Keyed on nothing, so the page id is read only on first composition; later changes to
    // filterPage do not switch the shown filter.
    val filterState = remember {
        mutableStateOf(viewState.filterPage.toString())
    }
    // The open filter page no longer exists: leave the page
    val currentFilter =
        viewState.filters?.filterIsInstance<SingleSelectFilter>()
            ?.find { it.id == filterState.value }
            ?: run {
                // This action is sent from composition, so it repeats on each recomposition while
                // the filter is missing.
                viewModel.sendAction(FiltersAction.FiltersPageChanged(null))
                return
            }
    Column {
        BottomSheetDialogHeader(
            title = currentFilter.displayName,
            onCloseClick = { viewModel.sendAction(FiltersAction.FiltersPageChanged(null)) },
            showDivider = false
        )
        // weight(1f) gives the list the leftover height, so the buttons below stay in view while
        // values scroll.
        Column(modifier = Modifier
            .testTag("PlpFilters.List")
            .weight(1f)
            .verticalScroll(rememberScrollState())
        ) {
            // A null selected counts as unselected. Tapping the selected value sends nothing, so a
            // choice can only be replaced, or cleared with reset.
            currentFilter.values.forEach { value ->
                ListItem(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    item = UIListItem(
                        title = value.label,
                        showArrow = false,
                        tail = value.productCount?.let { "($it)" },
                        checkBoxImage = if (value.selected == true) IconResources.checked else null,
                        selected = value.selected ?: false,
                        onClick = {
                            if (value.selected != true)
                                viewModel.sendAction(FiltersAction.SelectionFilterUpdated(value))
                        }
                    )
                )
            }
        }
        Column {
            FullWidthDivider(modifier = Modifier.fillMaxWidth())
            // The count is appended in parentheses, e.g. 42 gives "… (42)"; the button is disabled
            // while loading.
            PrimaryButton(
                modifier = Modifier
                    .testTag("PlpFilters.Button.ApplyFilters")
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .padding(horizontal = 20.dp),
                text = "${stringResource(StringResources.showResults)} (${viewState.productsCount})",
                onClick = {
                    viewModel.sendAction(FiltersAction.ButtonClicked.ResultsButtonClicked)
                },
                enabled = !viewState.isLoading
            )
            // Reset acts on the open filter only, and needs some selection and no load in
            // progress.
            LinkButton(
                modifier = Modifier
                    .testTag("PlpFilters.Button.ResetFilters")
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                text = stringResource(StringResources.resetFilters),
                onClick = {
                    viewModel.sendAction(
                        FiltersAction.ButtonClicked.ResetButtonClicked(currentFilter)
                    )
                },
                enabled = viewState.hasSelectedFilters && !viewState.isLoading
            )
        }
    }
}
