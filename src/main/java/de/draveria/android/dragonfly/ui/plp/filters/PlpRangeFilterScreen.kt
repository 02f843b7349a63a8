/*
 * Shows one range filter of the product list filters as a bottom-sheet page, driven by a
 * view-state store. It reads the state from LiveData and picks the range filter whose id matches
 * the visible filter id captured on first composition. It then draws a header, a range input and
 * apply and reset buttons. Each user change goes back to the store as an action, so the values
 * shown come from the next emitted state. If no matching filter exists, the page asks the store to
 * close itself.
 */
package de.draveria.android.dragonfly.ui.plp.filters

import kotlin.ranges.IntRange
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import de.draveria.android.dragonfly.domain.entities.plp.RangeFilter
import de.draveria.android.dragonfly.ui.bottomsheetoverlay.BottomSheetDialogHeader
import de.draveria.bea.components.button.PrimaryBigButton
import de.draveria.bea.components.button.PrimaryLinkButton
import de.draveria.bea.components.divider.PrimaryDivider
import de.draveria.bea.components.range.RangeInput
import de.draveria.bea.components.util.safeClickable
import app.navigation3.Strings
import app.theme.CurrentAppTheme
import app.ui2.ViewStateStore

@Composable
fun PlpRangeFilterScreen(
    viewModel: ViewStateStore<PlpFiltersViewState, FiltersAction> = viewModel<PlpFiltersViewModel>()
) {

    // Null until the LiveData emits its first value, and nothing is drawn until then.
    val viewState by viewModel.viewState.observeAsState()

    viewState?.let { viewState ->

        val filterState = remember { mutableStateOf(viewState.visibleFilterId.toString()) }

        // The id is remembered without a key, so later changes to visibleFilterId do not switch
        // this page to another filter. Only RangeFilter entries are searched, and the first one
        // with an equal id wins.
        val filter = viewState.filters?.filterIsInstance<RangeFilter>()?.find { it.id == getFilterId(filterState) }

        if (filter != null) {

            val focusManager = LocalFocusManager.current

            // Starts from the current selection and falls back to the filter bounds on each side:
            // min 0, max 500, minSelected null and maxSelected 200 give 0..200. Because it is
            // remembered without a key, it keeps that start value when the filter updates and
            // changes only through onRangeChanged.
            val selectedRange = remember {
                mutableStateOf(IntRange(filter.minSelected ?: filter.min, filter.maxSelected ?: filter.max))
            }

            Column(
                modifier = Modifier
                    .background(CurrentAppTheme.colors.shadesWhite)
            ) {

                // Closing sends a page change to null, the same action used when the filter is
                // missing.
                BottomSheetDialogHeader(
                    title = filter.displayName,
                    onCloseClick = { viewModel.sendAction(FiltersAction.FiltersPageChanged(null)) },
                    false
                )

                // Weight 1 gives this scrolling part all the height left over, which keeps the
                // buttons below it at the bottom of the sheet.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(
                            rememberScrollState()
                        )
                ) {

                    // Bounds and selection come from the filter in the state, not from
                    // selectedRange, and a null step means steps of 1. Each change is stored
                    // locally and sent as a copy of the filter with the new first and last values.
                    RangeInput(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        min = filter.min,
                        max = filter.max,
                        minSelected = filter.minSelected,
                        maxSelected = filter.maxSelected,
                        step = filter.step ?: 1,
                        onRangeChanged = {
                            updateSelectedRange(selectedRange, it)
                            viewModel.sendAction(FiltersAction.RangeFilterUpdated(filter.copy(minSelected = it.first, maxSelected = it.last)))
                        }
                    )

                    // Tapping the empty area below the range input clears the focus
                    Spacer(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f)
                            .safeClickable(
                                indication = null,
                                interactionSource = MutableInteractionSource(),
                                onClick = { focusManager.clearFocus() }
                            )
                    )

                }

                // Sits outside the scrolling column, so the buttons stay visible however long the
                // content is.
                Column(modifier = Modifier) {

                    PrimaryDivider(modifier = Modifier.fillMaxWidth())

                    // The label appends the total product count in parentheses, so 42 adds (42).
                    // The button is disabled while the store reports loading.
                    PrimaryBigButton(
                        modifier = Modifier
                            .testTag("PlpFilters.Button.ApplyFilters")
                            .fillMaxWidth()
                            .padding(top = 12.dp)
                            .padding(horizontal = 20.dp),
                        text = stringResource(id = Strings.applyFilters) + " (${viewState.totalProductsCount})",
                        onClick = { viewModel.sendAction(FiltersAction.ButtonClicked.ResultsButtonClicked) },
                        enabled = !viewState.isLoading
                    )

                    // Reset passes the filter as read in this composition, and is enabled only
                    // when filters are applied and nothing is loading.
                    PrimaryLinkButton(
                        modifier = Modifier
                            .testTag("PlpFilters.Button.ResetFilters")
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        label = stringResource(id = Strings.resetFilters),
                        onClick = { viewModel.sendAction(FiltersAction.ButtonClicked.ResetButtonClicked(filter)) },
                        enabled = viewState.filtersApplied && !viewState.isLoading
                    )

                }

            }

        } else {
            // With no matching range filter, the page is closed the same way as the close button,
            // once per missing filter id, not on each recomposition.
            LaunchedEffect(getFilterId(filterState)) {
                viewModel.sendAction(FiltersAction.FiltersPageChanged(null))
            }
        }

    }

}

/**
 * Reading the value during composition makes the lookup and the LaunchedEffect key follow this
 * state.
 */
private fun getFilterId(filterState: MutableState<String>) = filterState.value

/**
 * Replaces the whole range held by the given state.
 */
private fun updateSelectedRange(filterState: MutableState<IntRange>, range: IntRange) {
    filterState.value = range
}
