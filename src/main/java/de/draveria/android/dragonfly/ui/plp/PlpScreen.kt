/*
 * Renders a product listing screen from a view state that it observes through a ViewStateStore,
 * and reports every user interaction back to the store as a PlpAction. When the state is ready, a
 * fixed-column lazy grid shows an expanded title, optional category bubbles, the listed products,
 * paragraphs and CTA buttons, a load-more indicator and an omnibus note. A second category slider
 * floats over the grid while the user scrolls upward past the title; it shares its scroll state
 * with the inline slider. Effects at the end request the next page near the end of the grid,
 * report when the title collapses, and forward resume events to the store.
 */
package de.draveria.android.dragonfly.ui.plp

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import de.draveria.android.dragonfly.domain.entities.common.AppImage
import de.draveria.android.dragonfly.domain.entities.components.Navigation
import de.draveria.android.dragonfly.domain.product.ProductInfoDialogData
import de.draveria.android.dragonfly.domain.product.ProductInfoDialogSource
import de.draveria.android.dragonfly.ui.core.OnResume
import de.draveria.android.dragonfly.ui.utils.isNearLastItem
import de.draveria.android.dragonfly.ui.utils.mappers.toBeaComponent
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.cell.OmnibusDirective as OmnibusDirectiveCell
import de.draveria.bea.components.cell.ProductCell
import de.draveria.bea.components.chip.CategoryBubble
import de.draveria.bea.components.error.ErrorPage
import de.draveria.bea.components.loading.LoadingIndicator
import errors.defaultErrorType
import kotlinx.coroutines.launch
import app.display.state.PlpListItem
import app.ui.mappers.toAnnotatedString
import app.ui.mappers.toUiEnergyEfficiency
import res.R
import app.ui2.ViewStateStore
import app.theme.CurrentAppTheme
import kotlin.math.abs

/**
 * Builds the whole screen from one observed view state; an error state wins over loading, and
 * loading or refreshing replaces the grid with a centered indicator.
 */
@Suppress("LongMethod")
@Composable
fun PlpScreen(
    viewStateStore: ViewStateStore<PlpViewState, PlpAction> = viewModel<PlpViewModel>(),
    isTablet: Boolean = false,
) {
    // Until the LiveData holds a value, the function returns here, so nothing is drawn and the
    // pagination, title and resume effects further down are not registered either.
    val viewState = viewStateStore.viewState.observeAsState().value ?: return
    val scope = rememberCoroutineScope()
    val gridState = rememberLazyGridState()
    val categoriesListState = rememberLazyListState()
    // Last seen first-item index and scroll offset, the baseline that the direction logic below
    // compares against; both are re-created if the grid state instance changes.
    val firstIndex = remember(gridState) { mutableIntStateOf(gridState.firstVisibleItemIndex) }
    val firstOffset = remember(gridState) { mutableIntStateOf(gridState.firstVisibleItemScrollOffset) }
    // The direction is saved across configuration changes, so after recreation the floating slider
    // keeps its last shown or hidden decision until the next scroll.
    val previousIsScrollingUpState = rememberSaveable { mutableStateOf(false) }
    // While idle, the last direction is kept; a change in first visible index decides by itself
    // (index 5 to 3 means up). Otherwise the offset delta decides: old offset 40 and new offset 25
    // give +15, which means up, while a delta of 6 keeps the previous direction.
    val isScrollingUp = remember(gridState) {
        derivedStateOf {
            val scrollingUp = if (!gridState.isScrollInProgress) {
                previousIsScrollingUpState.value
            } else if (firstIndex.intValue != gridState.firstVisibleItemIndex) {
                firstIndex.intValue > gridState.firstVisibleItemIndex
            } else {
                val offsetDelta = firstOffset.intValue - gridState.firstVisibleItemScrollOffset
                // Small offset changes keep the previous direction
                if (abs(offsetDelta) < 10) previousIsScrollingUpState.value else offsetDelta > 0
            }
            // Each evaluation stores the current position and result as the new baseline, so the
            // next comparison measures only the movement since this read.
            firstIndex.intValue = gridState.firstVisibleItemIndex
            firstOffset.intValue = gridState.firstVisibleItemScrollOffset
            previousIsScrollingUpState.value = scrollingUp
            scrollingUp
        }
    }
    // True once the expanded header item at grid index 0 is fully scrolled out; it drives the
    // floating slider and the title position action.
    val isCollapsedTitle = remember {
        derivedStateOf { gridState.firstVisibleItemIndex > 0 }
    }
    // Column count for GridCells.Fixed: three columns on tablets and two otherwise, so a product
    // cell takes one column and full-width items span all of them.
    val cellSpanIndex = if (isTablet) 3 else 2

    // A null item list is drawn as empty, so only the header, bubbles and trailing items appear.
    val list = viewState.itemsList ?: emptyList()

    if (viewState.error != null) {
        ErrorPage(
            modifier = Modifier.fillMaxSize(),
            enabled = isTablet,
            texts = defaultErrorType(),
        ) {
            // The retry callback scrolls back to the top, which needs a coroutine because
            // scrollToItem suspends, and then asks the store for a fresh list.
            scope.launch { gridState.scrollToItem(0, 0) }
            viewStateStore.sendAction(PlpAction.RefreshList)
        }
    } else {
        when {
            // The grid is shown only when neither the first load nor a refresh is running; either
            // flag switches to the full-screen indicator in the else branch.
            !viewState.isLoading && !viewState.isRefreshing -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    LazyVerticalGrid(
                        modifier = Modifier
                            .testTag("Plp.Contents.Grid")
                            .fillMaxSize()
                            .background(CurrentAppTheme.colors.background)
                            .padding(horizontal = dimensionResource(R.dimen.grid_horizontal_padding)),
                        columns = GridCells.Fixed(cellSpanIndex),
                        state = gridState,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {

                        // The expanded title spans the full row; its bottom padding shrinks from
                        // 12dp to 4dp when the category bubbles follow directly below it.
                        item(
                            key = "ExpandedHeader",
                            span = { GridItemSpan(maxLineSpan) },
                        ) {
                            StyledText(
                                text = viewState.pageTitle ?: "",
                                style = CurrentAppTheme.typography.subtitle01Bold,
                                modifier = Modifier
                                    .testTag("Plp.AppHeader.Title.Expanded")
                                    .fillMaxWidth()
                                    .background(CurrentAppTheme.colors.background)
                                    .padding(
                                        start = 20.dp,
                                        top = 12.dp,
                                        end = 18.dp,
                                        bottom = if (viewState.shouldShowCategoryBubbles) 4.dp else 12.dp,
                                    ),
                                maxLines = 3,
                            )
                        }

                        // Inline bubbles sit right after the title and need both the flag and a
                        // non-null category list; the same condition guards the floating slider.
                        if (viewState.shouldShowCategoryBubbles && viewState.categories != null) {
                            item(
                                key = "CategoryBubbles",
                                span = { GridItemSpan(maxLineSpan) },
                            ) {
                                CategorySlider(
                                    categories = viewState.categories,
                                    state = categoriesListState,
                                    onCategoryClick = {
                                        viewStateStore.sendAction(PlpAction.UiClick.CategoryBubbleClicked(it))
                                    },
                                )
                            }
                        }

                        // Each list entry adds one grid item, and the index counts every entry
                        // type, not just products. Paragraph and CTA keys are built only from the
                        // item's string form, so each of those entries has to render a distinct
                        // string for its key to be unique.
                        list.forEachIndexed { index, listItem ->
                            when (listItem) {
                                is PlpListItem.ProductListItem -> {
                                    // Product cells carry no span, so each fills a single column;
                                    // their key combines the position with the item's string form.
                                    item(
                                        key = "productCell[$index]_$listItem",
                                    ) {
                                        // The dialog title is resolved here, in composable scope,
                                        // because the click callback below runs outside
                                        // composition, where stringResource cannot be called.
                                        val energyEfficiencyTitle =
                                            stringResource(R.string.energy_efficiency_dialog_title)
                                        // An energy label click only sends the details sheet
                                        // action when the product has efficiency data, and the
                                        // sheet shows the efficiency chart as its single phone
                                        // image. A wishlist toggle sends the sku, the variant and
                                        // the entry's index in the full list.
                                        ProductCell(
                                            modifier = Modifier.padding(top = 8.dp, bottom = 20.dp),
                                            imageUrl = listItem.product.image.phone.url,
                                            title = listItem.product.title,
                                            brand = listItem.product.brand,
                                            energyEfficiency = listItem.product.energyEfficiency
                                                ?.toUiEnergyEfficiency(),
                                            onEnergyLabelClick = {
                                                listItem.product.energyEfficiency?.let { energyEfficiency ->
                                                    viewStateStore.sendAction(
                                                        PlpAction.OpenDetailsOverlayBottomSheet(
                                                            ProductInfoDialogData(
                                                                title = energyEfficiencyTitle,
                                                                images =
                                                                    listOf(
                                                                        AppImage(
                                                                            phone =
                                                                                energyEfficiency.chart,
                                                                        ),
                                                                    ),
                                                                source = ProductInfoDialogSource.ENERGY_EFFICIENCY_LABEL,
                                                            ),
                                                        ),
                                                    )
                                                }
                                            },
                                            price = listItem.product.price.toAnnotatedString(),
                                            originalPrice = listItem.product.originalPrice?.toAnnotatedString(true),
                                            priceLabel = stringResource(R.string.product_price_label),
                                            isWishlisted = listItem.isInWishlist,
                                            onClick = {
                                                viewStateStore.sendAction(
                                                    PlpAction.UiClick.ProductClicked(listItem.product),
                                                )
                                            },
                                            onWishlistClick = {
                                                viewStateStore.sendAction(
                                                    PlpAction.UiClick.WishlistToggled(
                                                        listItem.product.sku,
                                                        listItem.product.variantId,
                                                        index,
                                                    ),
                                                )
                                            },
                                        )
                                    }
                                }

                                is PlpListItem.ParagraphListItem -> {
                                    // Paragraph text spans all columns and is padded like the CTA
                                    // items below.
                                    item(
                                        key = "paragraph_$listItem",
                                        span = { GridItemSpan(maxLineSpan) },
                                    ) {
                                        StyledText(
                                            text = listItem.paragraph.content,
                                            style = CurrentAppTheme.typography.display02Mobile,
                                            modifier = Modifier
                                                .padding(top = 8.dp, bottom = 20.dp)
                                                .padding(horizontal = 20.dp),
                                        )
                                    }
                                }

                                is PlpListItem.CtaButtonListItem -> {
                                    item(
                                        key = "ctaButton_$listItem",
                                        span = { GridItemSpan(maxLineSpan) },
                                    ) {
                                        // The button component comes from the CTA mapper; a click
                                        // sends a CTA action only when the button has a deeplink
                                        // and does nothing otherwise.
                                        listItem.ctaButton.toBeaComponent(
                                            modifier = Modifier
                                                .padding(top = 8.dp, bottom = 20.dp)
                                                .padding(horizontal = 20.dp),
                                            onClick = {
                                                listItem.ctaButton.deeplink?.let {
                                                    viewStateStore.sendAction(PlpAction.UiClick.CtaButtonClicked(it))
                                                }
                                            },
                                        )
                                    }
                                }
                            }
                        }

                        // While another page loads, a full-width indicator follows the last list
                        // item and comes before the omnibus note.
                        if (viewState.isLoadingMorePage) {
                            item(
                                key = "LoadMore",
                                span = { GridItemSpan(maxLineSpan) },
                            ) {
                                LoadingIndicator()
                            }
                        }
                        // The omnibus note is added as the final grid item only when the directive
                        // and its content are both present.
                        viewState.omnibusDirective?.content?.let { content ->
                            item(key = "omnibusDirective", span = { GridItemSpan(maxLineSpan) }) {
                                OmnibusDirectiveCell(
                                    modifier =
                                        Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 20.dp)
                                            .padding(bottom = 10.dp),
                                    contents = content,
                                )
                            }
                        }
                    }
                    // This box is the second child of the TopStart-aligned parent, so the floating
                    // slider is drawn over the top edge of the grid.
                    Box {
                        if (viewState.shouldShowCategoryBubbles && viewState.categories != null) {
                            // The floating slider fades in only when the user is scrolling up and
                            // the title has collapsed. Because it reuses categoriesListState, its
                            // horizontal position matches the inline slider.
                            AnimatedVisibility(
                                visible = isScrollingUp.value && isCollapsedTitle.value,
                                enter = fadeIn(),
                                exit = fadeOut(),
                            ) {
                                // When the grid returns to the top, isCollapsedTitle turns false
                                // and removes the content at once, so the slider skips its
                                // fade-out in that case; scrolling down still fades it out.
                                if (isCollapsedTitle.value) {
                                    CategorySlider(
                                        categories = viewState.categories,
                                        state = categoriesListState,
                                        onCategoryClick = { item ->
                                            viewStateStore.sendAction(PlpAction.UiClick.CategoryBubbleClicked(item))
                                        },
                                    )
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(CurrentAppTheme.colors.background),
                    contentAlignment = Alignment.Center,
                ) {
                    // The full-screen indicator used during the first load and during refresh,
                    // tagged separately from the grid's load-more indicator.
                    LoadingIndicator(
                        modifier = Modifier.testTag("PlpFilters.LoadingIndicator"),
                    )
                }
            }
        }
    }
    // Recomputed only when the grid's scroll position changes; its value comes from the
    // isNearLastItem extension with 4 as its argument.
    val shouldStartPagination =
        remember {
            derivedStateOf { gridState.isNearLastItem(4) }
        }

    // Keyed on the boolean, so the effect runs only when it flips. A request goes out only on a
    // flip to true while a non-empty next-page token exists and the state has items to show. If
    // the value stays true after a page arrives, no further request is made until it turns false
    // and then true again.
    LaunchedEffect(key1 = shouldStartPagination.value) {
        if (shouldStartPagination.value) {
            val next = viewState.pagination?.next
            if (!next.isNullOrEmpty() && viewState.hasItemsToShow) {
                // Trigger additional item loading
                viewStateStore.sendAction(PlpAction.LoadNextPage)
            }
        }
    }

    // Runs on first composition and on every change of the collapse flag, sending the current
    // title position to the store.
    LaunchedEffect(key1 = isCollapsedTitle.value) {
        viewStateStore.sendAction(PlpAction.TitlePositionUpdated(isCollapsedTitle.value))
    }

    // Each resume of the screen sends an OnResume action to the store.
    OnResume { viewStateStore.sendAction(PlpAction.OnResume) }
}

/**
 * Horizontal row of category bubbles shared by the inline grid item and the floating overlay; the
 * caller owns the scroll state, so both copies stay in sync.
 */
@Composable
private fun CategorySlider(
    categories: List<Navigation.Item>,
    state: LazyListState,
    onCategoryClick: (Navigation.Item) -> Unit,
) {
    LazyRow(
        modifier = Modifier
            .testTag("Plp.Contents.CategorySlider")
            .fillMaxWidth()
            .background(CurrentAppTheme.colors.background)
            .padding(bottom = 4.dp),
        state = state,
        contentPadding = PaddingValues(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Bubbles are keyed by position, so reordering the categories reuses items by index. A
        // null isSelected is shown as unselected.
        items(categories.size, key = { "categoryBubble_$it" }) { index ->
            CategoryBubble(
                categories[index].title,
                categories[index].isSelected ?: false,
            ) {
                // The click sends back the full navigation item at that position, not just its
                // title.
                onCategoryClick(categories[index])
            }
        }
    }
}
