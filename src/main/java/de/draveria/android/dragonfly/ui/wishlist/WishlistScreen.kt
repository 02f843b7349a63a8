/*
 * Renders the wishlist from a view state observed on a ViewStateStore and turns every user gesture
 * into a WishlistAction sent back to that same store. The state selects one of four layouts,
 * checked in order: error page, loading spinner, empty-wishlist prompt, or a lazy list of
 * swipeable product rows followed by an optional omnibus notice. A row can be removed by a full
 * end-to-start swipe or by its delete icon, and both paths send the same removal action carrying
 * the row's index. Once a state exists, each resume of the screen sends WishlistAction.OnResume.
 */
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
import androidx.compose.material3.ExperimentalMaterial3Api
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
import de.draveria.bea.components.button.PrimaryBigButton
import de.draveria.bea.components.cell.OmnibusDirective
import de.draveria.bea.components.error.ErrorPage
import de.draveria.bea.components.loading.LoadingIndicator
import de.draveria.bea.components.util.conditional
import de.draveria.shared.isTablet
import errors.defaultErrorType
import kotlinx.coroutines.delay
import app.navigation3.Strings
import app.theme.CurrentAppTheme
import app.ui2.ViewStateStore

/**
 * Draws the area revealed behind a row while it is being swiped, coloured by the direction of the
 * drag. The label uses raven10, the same colour as the non-end-to-start background, so it only
 * contrasts against the end-to-start colour.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WishlistItemDismissBackground(dismissState: SwipeToDismissBoxState) {
    // In the caller, start-to-end dismissal is disabled, so in practice the else branch covers
    // rows that are not being dragged end-to-start.
    val backgroundColor =
        if (dismissState.dismissDirection == SwipeToDismissBoxValue.EndToStart) {
            CurrentAppTheme.colors.criticalChristmas100
        } else {
            CurrentAppTheme.colors.raven10
        }
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        StyledText(
            modifier = Modifier.padding(80.dp),
            text = stringResource(Strings.wishlist_dismiss_label),
            style = CurrentAppTheme.typography.subtitle01Bold,
            color = CurrentAppTheme.colors.raven10,
        )
    }
}

/**
 * The default store is a WishlistViewModel obtained from the current ViewModel owner. Any other
 * ViewStateStore with the same state and action types can be passed in instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WishlistScreen(
    viewModel: ViewStateStore<WishlistViewState, WishlistAction> = androidx.lifecycle.viewmodel.compose.viewModel<WishlistViewModel>()
) {
    // observeAsState yields null until the LiveData has emitted a first value.
    val state by viewModel.viewState.observeAsState()
    // Until a first state exists, the function returns here, so nothing is drawn and the OnResume
    // block at the end is not registered either.
    val viewState = state ?: return
    // Branches are tried top to bottom. For example, a state with a non-null error and loading =
    // true shows the error page, not the spinner.
    when {
        viewState.error != null ->
            ErrorPage(
                Modifier.fillMaxSize(),
                LocalContext.current.isTablet(),
                defaultErrorType(),
            ) {
                // The error page's callback sends the same NavigateToHome action as the
                // empty-state button.
                viewModel.sendAction(WishlistAction.ProductItemAction.NavigateToHome)
            }
        viewState.loading -> Box(
            modifier = Modifier
                .fillMaxSize()
                .background(CurrentAppTheme.colors.raven10),
            contentAlignment = Alignment.Center,
            content = { LoadingIndicator(Modifier.testTag("PlpFilters.LoadingIndicator")) }
        )
        // This branch is reached only when there is no error and loading is false, so an empty
        // list shown here means the wishlist really has no products.
        viewState.products.isEmpty() -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // waterfallPadding adds the waterfall-cutout insets before the extra vertical
                // padding is applied.
                StyledText(
                    modifier = Modifier
                        .waterfallPadding()
                        .padding(vertical = 12.dp),
                    text = stringResource(Strings.wishlist_empty_title),
                    style = CurrentAppTheme.typography.headline04,
                )

                StyledText(
                    modifier = Modifier.padding(top = 4.dp),
                    text = stringResource(Strings.wishlist_empty_description),
                    style = CurrentAppTheme.typography.display02Mobile,
                )

                PrimaryBigButton(
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .fillMaxWidth()
                        .testTag("WishlistScreen.HomeButton"),
                    text = stringResource(Strings.wishlist_empty_button),
                    onClick = {
                        viewModel.sendAction(WishlistAction.ProductItemAction.NavigateToHome)
                    },
                )
            }
        }
        else -> {

            LazyColumn(modifier = Modifier
                .fillMaxHeight()
                .background(CurrentAppTheme.colors.raven10),
            ) {
                // Keying by variantId keeps each row's remembered swipe state attached to its
                // product when other rows are removed or reordered. LazyColumn requires these keys
                // to be unique, so a duplicate variantId in products would fail at runtime.
                itemsIndexed(viewState.products, key = { _, item -> item.variantId }) { index, item ->

                    //region Swipe to dismiss logic
                    val dismissState = rememberSwipeToDismissBoxState()
                    // A fully swiped item is removed, then the swipe state is reset after a short delay
                    if (dismissState.currentValue == SwipeToDismissBoxValue.EndToStart) {
                        // Keyed on dismissState, so the removal is sent and the delayed reset
                        // starts once per entry into this branch. If the item leaves composition
                        // first, the reset is cancelled.
                        LaunchedEffect(dismissState) {
                            // index is the row's position when the swipe ended, not after any
                            // later removal.
                            viewModel.sendAction(WishlistAction.ProductItemAction.RemoveFromWishlist(item.sku, item.variantId, index))
                            // The short pause lets the dismiss animation settle before the state
                            // is changed back.
                            delay(timeMillis = 200)
                            // reset returns the state to Settled. A row that is still in products
                            // after the removal action is then shown again, instead of staying
                            // swiped off screen.
                            dismissState.reset()
                        }
                    }
                    //endregion

                    val isInPreview = LocalInspectionMode.current

                    // The same dismissState drives both the swipe and the background colour. Only
                    // end-to-start swipes can dismiss, which matches the single direction handled
                    // by the removal branch above.
                    SwipeToDismissBox(
                        state = dismissState,
                        enableDismissFromStartToEnd = false,
                        backgroundContent = { WishlistItemDismissBackground(dismissState) },
                        modifier = Modifier
                            .conditional(!isInPreview, {
                                // conditional is given !isInPreview, so item placement animation
                                // is tied to not running in inspection mode (previews).
                                animateItem()
                            }),
                        // content is the foreground ProductWishlistItem
                    ) {
                        // The title is resolved here, during composition, because stringResource
                        // is composable and cannot be called inside the click lambda below.
                        val energyEfficiencyTitle = stringResource(Strings.wishlist_energy_efficiency_title)
                        // The energy-label callback does nothing when energyEfficiency is null,
                        // and it reuses the same chart for both phone and tablet images.
                        // showDivider is false only for the last row: with 3 products, index 2
                        // equals 3 - 1.
                        WishlistItem(
                            productWishlistItem = item,
                            onItemClick = {
                                viewModel.sendAction(WishlistAction.ProductItemAction.Product(item))
                            },
                            onEnergyEfficiencyLabelClick = {
                                item.energyEfficiency?.let { pdpEnergyEfficiency ->
                                    viewModel.sendAction(
                                        WishlistAction.OpenDetailsOverlayBottomSheet(
                                            ProductInfoDialogData(
                                                title = energyEfficiencyTitle,
                                                images = listOf(AppImage(phone = pdpEnergyEfficiency.chart, tablet = pdpEnergyEfficiency.chart)),
                                                source = ProductInfoDialogSource.ENERGY_EFFICIENCY_LABEL,
                                            )
                                        )
                                    )
                                }
                            },
                            onDeleteIconClick = {
                                viewModel.sendAction(WishlistAction.ProductItemAction.RemoveFromWishlist(item.sku, item.variantId, index))
                            },
                            onAddToCartClick = {
                                viewModel.sendAction(WishlistAction.ProductItemAction.AddToCart(item))
                            },
                            permissionAskAgain = viewState.shouldAskAgainPermission,
                            onPermissionAskAgainStateChanged = {
                                viewModel.sendAction(WishlistAction.SavePermissionAskAgainState(it))
                            },
                            onPermissionCantBeAsked = {
                                viewModel.sendAction(WishlistAction.OpenSystemSettingsPermissionDialog)
                            },
                            onBackInRenreZoClick = {
                                viewModel.sendAction(WishlistAction.ProductItemAction.BackInRenreZo(item.variantId))
                            },
                            showDivider = index != viewState.products.size -1,
                        )
                    }
                }

                // omnibus
                viewState.omnibusDirective?.content?.let  { omnibusText ->
                    item {
                        // This item is added only when both omnibusDirective and its content are
                        // non-null, and it always comes after all product rows.
                        OmnibusDirective(
                            Modifier
                                .conditional(!LocalInspectionMode.current, {
                                    animateItem()
                                })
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

    // OnResume is registered on every composition that gets past the null-state return, whichever
    // of the four layouts is showing, and it forwards each resume to the store.
    OnResume {
        viewModel.sendAction(WishlistAction.OnResume)
    }
}
