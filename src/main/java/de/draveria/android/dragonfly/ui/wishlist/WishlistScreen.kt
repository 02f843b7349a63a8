package de.draveria.android.dragonfly.ui.wishlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.waterfallPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.draveria.android.dragonfly.domain.entities.common.AppImage
import de.draveria.android.dragonfly.domain.product.ProductInfoDialogData
import de.draveria.android.dragonfly.domain.product.ProductInfoDialogSource
import de.draveria.android.dragonfly.ui.core.OnResume
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.button.primaryBigButton
import de.draveria.bea.components.cell.OmnibusDirective
import de.draveria.bea.components.error.ErrorPage
import de.draveria.bea.components.loading.LoadingIndicator
import de.draveria.bea.components.util.conditional
import errors.errorKind
import errorstyle.errorPageStyle
import kotlinx.coroutines.delay
import app.navigation3.Strings
import app.theme.CurrentAppTheme
import app.ui2.ViewStateStore

@Composable
fun WishlistItemDismissBackground(dismissState: SwipeToDismissBoxState) {
    val backgroundColor =
        if (dismissState.dismissDirection == SwipeToDismissBoxValue.EndToStart) {
            CurrentAppTheme.getColors().error
        } else {
            CurrentAppTheme.getColors().surface
        }
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The label uses the surface colour. It can only be seen over the error background while
        // the row is swiped end to start; in any other state it matches its background.
        StyledText(
            modifier = Modifier.padding(80.dp),
            text = stringResource(Strings.wishlist_dismiss_label),
            style = CurrentAppTheme.getTypography().title,
            color = CurrentAppTheme.getColors().surface,
        )
    }
}

@Composable
fun WishlistScreen(
    viewModel: ViewStateStore<WishlistViewState, WishlistAction> = androidx.lifecycle.viewmodel.compose.viewModel<WishlistViewModel>()
) {
    val state by viewModel.viewState.observeAsState()
    // observeAsState yields null until the LiveData first emits, so nothing is drawn before then.
    // This early return also skips the OnResume hook below until a state exists.
    val viewState = state ?: return
    // Order matters: an error wins over loading, and loading wins over an empty list.
    when {
        viewState.error != null ->
            ErrorPage(
                Modifier.fillMaxSize(),
                errorKind(LocalContext.current),
                errorPageStyle(),
            ) {
                // The error page's action leads home, the same target as the empty-state button.
                viewModel.sendAction(WishlistAction.ProductItemAction.NavigateToHomeAction)
            }
        viewState.isLoading -> Box(
            modifier = Modifier
                .fillMaxSize()
                .background(CurrentAppTheme.getColors().surface),
            contentAlignment = Alignment.Center,
            content = { LoadingIndicator(Modifier.testTag("PlpFilters.LoadingIndicator")) }
        )
        viewState.items.isEmpty() -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                StyledText(
                    modifier = Modifier
                        .waterfallPadding()
                        .padding(vertical = 12.dp),
                    text = stringResource(Strings.wishlist_empty_title),
                    style = CurrentAppTheme.getTypography().heading,
                )

                StyledText(
                    modifier = Modifier.padding(top = 4.dp),
                    text = stringResource(Strings.wishlist_empty_description),
                    style = CurrentAppTheme.getTypography().body,
                )

                primaryBigButton(
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .fillMaxWidth()
                        .testTag("WishlistScreen.HomeButton"),
                    labelText = stringResource(Strings.wishlist_empty_button),
                    onClick = {
                        viewModel.sendAction(WishlistAction.ProductItemAction.NavigateToHomeAction)
                    },
                )
            }
        }
        else -> {

            LazyColumn(modifier = Modifier
                .fillMaxHeight()
                .background(CurrentAppTheme.getColors().surface),
            ) {
                // variantId is the key, so each item's remembered dismiss state stays with that
                // item when another row is removed. Keys must be unique in the list: a repeated
                // variantId makes LazyColumn throw.
                itemsIndexed(viewState.items, key = { _, item -> item.variantId }) { index, item ->

                    //region Swipe to dismiss logic
                    val dismissState = rememberSwipeToDismissBoxState()
                    // A fully swiped item is removed, then the swipe state is reset after a short delay
                    if (dismissState.currentValue == SwipeToDismissBoxValue.EndToStart) {
                        // index is the row's position when this item was composed, not after any
                        // later removal.
                        viewModel.sendAction(WishlistAction.ProductItemAction.RemoveFromWishlistAction(item.sku, item.variantId, index))
                        // Keyed on dismissState, so the delayed reset starts once per entry into
                        // this branch. If the item leaves composition first, the reset is
                        // cancelled.
                        LaunchedEffect(dismissState) {
                            delay(timeMillis = 200)
                            dismissState.reset()
                        }
                    }
                    //endregion

                    val isInPreview = LocalInspectionMode.current

                    SwipeToDismissBox(
                        state = dismissState,
                        enableDismissFromStartToEnd = false,
                        backgroundContent = { WishlistItemDismissBackground(dismissState) },
                        modifier = Modifier
                            .conditional(!isInPreview) {
                                // animateItem is skipped in inspection mode, so previews render
                                // without item animation.
                                animateItem()
                            },
                        // content is the foreground ProductWishlistItem
                    ) {
                        // Read here because the click lambdas below are not composable and cannot
                        // call stringResource.
                        val energyEfficiencyTitle = stringResource(Strings.wishlist_energy_efficiency_title)
                        // If energyEfficiency is null, the energy-costs click does nothing. The
                        // last row has no divider: with 3 items, only index 2 gets withDivider =
                        // false.
                        WishlistItem(
                            item = item,
                            onClick = {
                                viewModel.sendAction(WishlistAction.ProductItemAction.ProductAction(item))
                            },
                            onEnergyCostsClick = {
                                item.energyEfficiency?.let { pdpEnergyEfficiency ->
                                    viewModel.sendAction(
                                        WishlistAction.OpenDetailsOverlayAction(
                                            ProductInfoDialogData(
                                                title = energyEfficiencyTitle,
                                                images = listOf(AppImage(src = pdpEnergyEfficiency.chart, dummySrc = pdpEnergyEfficiency.chart)),
                                                source = ProductInfoDialogSource.ENERGY_EFFICIENCY_LABEL,
                                            )
                                        )
                                    )
                                }
                            },
                            onRemoveClick = {
                                viewModel.sendAction(WishlistAction.ProductItemAction.RemoveFromWishlistAction(item.sku, item.variantId, index))
                            },
                            addToCartClick = {
                                viewModel.sendAction(WishlistAction.ProductItemAction.AddToCartAction(item))
                            },
                            isSavePermissionAskAgain = viewState.isSavePermissionAskAgain,
                            onSavePermissionAskAgainStateChanged = {
                                viewModel.sendAction(WishlistAction.SavePermissionAskAgainStateAction(it))
                            },
                            onDeliveryDateClick = {
                                viewModel.sendAction(WishlistAction.DeliveryDateAction)
                            },
                            onBackInRenreZoClick = {
                                viewModel.sendAction(WishlistAction.ProductItemAction.BackInRenreZoAction(item.variantId))
                            },
                            withDivider = index != viewState.items.size -1,
                        )
                    }
                }

                // omnibus
                viewState.directive?.content?.let  { omnibusText ->
                    item {
                        // Added after all wishlist rows, and only when the directive and its
                        // content are both non-null.
                        OmnibusDirective(
                            Modifier
                                .conditional(!LocalInspectionMode.current) {
                                    animateItem()
                                }
                                .padding(horizontal = 20.dp)
                                .padding(top = 8.dp, bottom = 10.dp)
                                .fillMaxWidth(),
                            omnibusText,
                        )
                    }
                }
            }
        }
    }

    // Sends OnResumeAction each time the screen resumes, once the first view state has arrived.
    OnResume {
        viewModel.sendAction(WishlistAction.OnResumeAction)
    }
}
