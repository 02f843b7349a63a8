/*
 * Renders the product detail page from the view state of a ViewStateStore and sends every user
 * interaction back to it as a PdpAction. Nothing is drawn until a first state exists. An error
 * state shows only the error page. Otherwise a scrolling column shows, in order, the gallery, the
 * color selector, the header with prices, the size and bundle dropdowns, the cart and wishlist
 * buttons, the detail rows and the price footnote. Two pieces of local state, whether the size
 * sheet and the bundle sheet are open, are shared by the dropdowns, the add-to-cart button and the
 * sheets that sit below the column content. ProductHeader and buildGalleryItems are private
 * helpers used only by PdpScreen.
 */
package de.draveria.android.dragonfly.ui.pdp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import ui.buttonicon.ButtonIcon
import de.draveria.android.dragonfly.domain.entities.common.AppImage
import de.draveria.android.dragonfly.domain.entities.common.Image
import de.draveria.android.dragonfly.domain.entities.common.OpenDetailsOverlay
import de.draveria.android.dragonfly.domain.entities.common.OpenDetailsWebView
import de.draveria.android.dragonfly.domain.entities.product.PdpCalculatedPrices
import de.draveria.android.dragonfly.domain.entities.product.PdpGalleryItem
import de.draveria.android.dragonfly.domain.entities.product.ProductVariant
import de.draveria.android.dragonfly.domain.product.ProductInfoDialogData
import de.draveria.android.dragonfly.domain.product.ProductInfoDialogSource
import de.draveria.android.dragonfly.ui.core.OnCreate as OnCreateEffect
import de.draveria.android.dragonfly.ui.core.OnResume as OnResumeEffect
import de.draveria.android.dragonfly.ui.pdp.view.BundleProductSelectorSheet
import de.draveria.android.dragonfly.ui.pdp.view.ColorSelectorView
import de.draveria.android.dragonfly.ui.pdp.view.PdpGallery
import de.draveria.android.dragonfly.ui.pdp.view.SizeVariantSelectorSheet
import de.draveria.android.dragonfly.ui.utils.mappers.toUiModel
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.attributes.ButtonIconAlignment
import de.draveria.bea.components.button.PrimaryBigButton
import de.draveria.bea.components.button.SecondaryBigButton
import de.draveria.bea.components.cell.ProductDataSheetText
import de.draveria.bea.components.dropdown.MinimalistDropDown
import de.draveria.bea.components.error.ErrorPage
import de.draveria.bea.components.listitem.ListItem as UiListItem
import de.draveria.bea.components.util.safeClickable
import app.ui.mappers.toUiEnergyEfficiency
import errors.defaultErrorType as errorPageContent
import resources.R
import app.theme.AppColors2 as AppColors
import app.theme.CurrentAppTheme
import app.ui2.ViewStateStore
@Composable
fun PdpScreen(
    viewModel: ViewStateStore<PdpViewState, PdpAction> = viewModel<PdpViewModel>(),
    isTablet: Boolean = false,
) {
    // Until the LiveData has emitted, the function returns with nothing composed. That includes
    // the OnCreate and OnResume effects at the end, which are only reached when a state exists and
    // it has no error.
    val viewState = viewModel.viewState.observeAsState().value ?: return
    // Sheet visibility is screen-local UI state and not part of the view state. The size dropdown
    // sets this flag to true, and SizeVariantSelectorSheet reads it and writes it back through its
    // callback.
    var isSizeSelectorOpen by remember { mutableStateOf(false) }
    // Set by the bundle dropdown, by the sheet's own callback, and by the add-to-cart button when
    // no bundle product is chosen yet.
    var isBundleSelectorOpen by remember { mutableStateOf(false) }

    // On error the page is replaced entirely and the function returns early, so none of the
    // product content or lifecycle effects below are composed. The CTA only reports ErrorCta; any
    // retry is up to the view model.
    if (viewState.hasError) {
        ErrorPage(
            Modifier
                .fillMaxSize()
                .testTag("Pdp.LoadingIndicator"),
            isTablet,
            errorPageContent(),
        ) {
            viewModel.sendAction(PdpAction.UserAction.ErrorCta)
        }
        return
    }

    Column(
        modifier = Modifier
            .background(CurrentAppTheme.colors.background)
            .verticalScroll(rememberScrollState()),
    ) {
        val variant = viewState.productVariant
        val calculatedPrices = viewState.calculatedPrices

        // Product content needs both the variant and its calculated prices. If either is null the
        // scrolling column stays empty.
        if (variant != null && calculatedPrices != null) {
            val isInWishlist = viewState.isInWishlist
            PdpGallery(
                Modifier.fillMaxWidth(),
                buildGalleryItems(variant),
                variant.sku,
                isTablet,
                { index ->
                    // strip video item from index
                    val realIndex = if (variant.video != null && index > 0) {
                        index - 1
                    } else {
                        index
                    }
                    viewModel.sendAction(PdpAction.ZoomRequested(realIndex, variant.images))
                },
            )

            Column(
                modifier = Modifier.padding(horizontal = 20.dp)
            ) {
                // A selector with a single color has nothing to choose, so it is shown only when
                // there are at least two color variants.
                if (variant.colorVariants.size > 1) {
                    ColorSelectorView(
                        Modifier
                            .padding(top = 20.dp)
                            .testTag("Pdp.Contents.ColorVariantSelector"),
                        variant.colorName,
                        variant.variantId,
                        variant.colorVariants,
                        { variantId -> viewModel.sendAction(PdpAction.UserAction.ColorVariant(variantId)) },
                    )
                }

                Column {
                    // The header only reports clicks. Each callback is turned here into the
                    // matching PdpAction, so ProductHeader needs no view-model access.
                    ProductHeader(
                        modifier = Modifier.padding(vertical = 20.dp),
                        variant = variant,
                        prices = calculatedPrices,
                        askPermissionAgain = viewState.shouldAskAgainPermission,
                        onBrandClick = { brandUrl ->
                            viewModel.sendAction(PdpAction.UserAction.Brand(brandUrl))
                        },
                        onDeliveryClick = { title, url ->
                            viewModel.sendAction(PdpAction.UserAction.ShippingCost(title, url))
                        },
                        onEelClick = { title, image ->
                            viewModel.sendAction(
                                PdpAction.OpenDetailsOverlayBottomSheet(
                                    ProductInfoDialogData(
                                        title = title,
                                        images = listOf(AppImage(image, image)),
                                        source = ProductInfoDialogSource.ENERGY_EFFICIENCY_LABEL,
                                    )
                                )
                            )
                        },
                        onAskPermissionAgainChanged = { askAgain ->
                            viewModel.sendAction(PdpAction.SavePermissionAskAgainState(askAgain))
                        },
                        onOpenSystemSettings = {
                            viewModel.sendAction(PdpAction.OpenSystemSettingsPermissionDialog)
                        }
                    )

                    val bundleProducts = variant.bundleProducts

                    // Like the color selector, this appears only with at least two size variants.
                    // Its bottom padding is 12dp when the bundle dropdown follows and 24dp
                    // otherwise, so the space above the buttons is always 24dp.
                    if (variant.sizeVariants.size > 1) {
                        MinimalistDropDown(
                            modifier = Modifier
                                .padding(bottom = if (bundleProducts != null) 12.dp else 24.dp)
                                .fillMaxWidth()
                                .testTag("Pdp.Contents.SizeVariantSelector"),
                            value = variant.size,
                            onClick = { isSizeSelectorOpen = true },
                        )
                    }

                    // Shows the chosen bundle product's size, or an empty value when nothing is
                    // chosen yet. The second argument, the translation text, is passed alongside
                    // it.
                    if (bundleProducts != null) {
                        MinimalistDropDown(
                            Modifier
                                .padding(bottom = 24.dp)
                                .fillMaxWidth()
                                .testTag("Pdp.Contents.BundleProductSelector"),
                            viewState.selectedBundleProduct?.bundleProduct?.size ?: "",
                            bundleProducts.translations.bundleSelectDefault,
                            onClick = { isBundleSelectorOpen = true },
                        )
                    }

                    Row(modifier = Modifier.fillMaxWidth()) {
                        // When the back-in-stock flag is set, the primary button reads
                        // out-of-stock and is also disabled through the enabled condition below.
                        val addToCartText = if (!variant.showBackInRenreZo) {
                            stringResource(R.string.add_to_cart)
                        } else {
                            stringResource(R.string.out_of_stock)
                        }
                        PrimaryBigButton(
                            Modifier
                                .weight(1f)
                                .testTag("Pdp.Contents.ShippingCost"),
                            addToCartText,
                            onClick = {
                                // a bundle product has to be chosen before adding to cart
                                if (variant.bundleProducts != null && viewState.selectedBundleProduct == null) {
                                    isBundleSelectorOpen = true
                                } else {
                                    viewModel.sendAction(
                                        PdpAction.UserAction.AddToCart(
                                            variant.variantId,
                                            variant.sku,
                                            viewState.selectedBundleProduct,
                                        )
                                    )
                                }
                            },
                            enabled = !viewState.isAddToCartInProgress && !variant.showBackInRenreZo,
                        )

                        // An icon-only 48dp button whose icon and color follow isInWishlist. It
                        // always sends the same toggle action, so the view model decides between
                        // adding and removing.
                        SecondaryBigButton(
                            Modifier
                                .padding(start = 4.dp)
                                .size(48.dp)
                                .testTag("Pdp.Contents.ShippingCost"),
                            null,
                            ButtonIcon(
                                if (isInWishlist) R.drawable.ic_wishlist_filled else R.drawable.ic_wishlist,
                                "add to wishlist",
                                ButtonIconAlignment.START,
                            ),
                            if (isInWishlist) AppColors.slate else AppColors.blueGrey,
                            { viewModel.sendAction(PdpAction.UserAction.ToggleAddedToWishlist) },
                        )
                    }

                    // Shown only for out-of-stock products. It replaces the purchase path with a
                    // reminder whose label, icon and color follow the activation flag in the view
                    // state.
                    if (variant.showBackInRenreZo) {
                        val isReminderActive = viewState.isBackInRenreZoActivated
                        val reminderText = if (isReminderActive) {
                            stringResource(R.string.back_in_stock_reminder_active)
                        } else {
                            stringResource(R.string.back_in_stock_reminder_activate)
                        }
                        SecondaryBigButton(
                            Modifier
                                .fillMaxWidth()
                                .padding(top = 4.dp)
                                .testTag("Pdp.Contents.ShippingCost"),
                            reminderText,
                            ButtonIcon(
                                if (isReminderActive) R.drawable.ic_reminder_active else R.drawable.ic_reminder,
                                "activate/deactivate back-in-stock reminder",
                                ButtonIconAlignment.START,
                            ),
                            if (isReminderActive) AppColors.slate else AppColors.blueGrey,
                            {
                                // Taps do nothing once the reminder is active, so only activation
                                // is sent from here.
                                if (!isReminderActive) {
                                    viewModel.sendAction(PdpAction.UserAction.BackInRenreZo(variant.variantId))
                                }
                            },
                        )
                    }
                }

                // The 32dp gap is added only when there are detail rows, so an empty list leaves
                // no extra space.
                if (variant.details.isNotEmpty()) {
                    Spacer(Modifier.height(32.dp))
                }

                // For each detail row, the data only decides whether an icon is present. When it
                // is, the fixed prefix drawable or the chevron is used in its place.
                for (detail in variant.details) {
                    UiListItem(
                        uiListItem = detail.toUiModel(
                            if (detail.prefixIcon != null) R.drawable.ic_list_item_prefix else null,
                            if (detail.suffixIcon != null) R.drawable.ic_chevron_right else null,
                            onClick = {
                                when (val onTap = detail.events.onTap.firstOrNull()) {
                                    is OpenDetailsWebView -> viewModel.sendAction(
                                        PdpAction.OpenDetailsWebViewBottomSheet(
                                            detail.title,
                                            onTap.url,
                                            detail.trackingLabel,
                                        )
                                    )
                                    is OpenDetailsOverlay -> viewModel.sendAction(
                                        PdpAction.OpenDetailsOverlayBottomSheet(
                                            ProductInfoDialogData(
                                                detail.title,
                                                onTap.content,
                                                onTap.images,
                                                ProductInfoDialogSource.PRODUCT_DETAILS_ACCORDION_OPTIONS,
                                            ),
                                            detail.trackingLabel,
                                        )
                                    )
                                    else -> {}
                                }
                            },
                        )
                    )
                }

                // The let block returns Unit, which is not null, so the Spacer runs only when
                // omnibusPrice is null. Either way the column ends with at least 20dp of bottom
                // space.
                calculatedPrices.omnibusPrice?.let { omnibusPrice ->
                    StyledText(
                        "*" + stringResource(R.string.omnibus_price, omnibusPrice.formattedValue),
                        CurrentAppTheme.typography.caption01Light,
                        Modifier
                            .padding(top = 32.dp, bottom = 20.dp)
                            .fillMaxWidth()
                            .testTag("Pdp.Contents.OmnibusText"),
                        textAlign = TextAlign.Start,
                    )
                } ?: Spacer(Modifier.height(20.dp))
            }

            // The sheets are composed outside the padded inner column but under the same
            // conditions as their dropdowns. They are shown or hidden through the remembered flags
            // and report closing through the setter callbacks.
            if (variant.sizeVariants.size > 1) {
                SizeVariantSelectorSheet(
                    Modifier.testTag("Pdp.Contents.SizeVariantSelectorSheet"),
                    variant,
                    isSizeSelectorOpen,
                    { isOpen -> isSizeSelectorOpen = isOpen },
                    { sku -> viewModel.sendAction(PdpAction.UserAction.SizeVariant(sku)) },
                )
            }

            val bundleProducts = variant.bundleProducts
            if (bundleProducts != null) {
                BundleProductSelectorSheet(
                    Modifier.testTag("Pdp.Contents.BundleProductSelectorSheet"),
                    bundleProducts,
                    viewState.selectedBundleProduct,
                    isBundleSelectorOpen,
                    { isOpen -> isBundleSelectorOpen = isOpen },
                    { selectedProduct ->
                        if (selectedProduct != null) {
                            viewModel.sendAction(PdpAction.UserAction.BundleProduct(selectedProduct))
                        }
                    },
                )
            }
        }
    }

    // Both lifecycle effects forward plain actions, and loading is left to the view model. They
    // sit after the early returns, so they are registered only once the product content path is
    // reached.
    OnCreateEffect {
        viewModel.sendAction(PdpAction.OnCreate)
    }
    OnResumeEffect {
        viewModel.sendAction(PdpAction.OnResume)
    }
}

/**
 * Draws the title, the optional brand line and a wrapping row of price, tax, shipping and
 * energy-label elements. All interaction leaves through the callbacks, and FlowRow needs the
 * ExperimentalLayoutApi opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ProductHeader(
    modifier: Modifier = Modifier,
    variant: ProductVariant,
    prices: PdpCalculatedPrices,
    askPermissionAgain: Boolean,
    onBrandClick: (String) -> Unit,
    onDeliveryClick: (String, String) -> Unit,
    onEelClick: (String, Image) -> Unit,
    onAskPermissionAgainChanged: (Boolean) -> Unit,
    onOpenSystemSettings: () -> Unit,
) {
    Column(
        modifier = modifier.testTag("Pdp.Contents.ProductHeaderRoot"),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        StyledText(
            variant.title,
            CurrentAppTheme.typography.headline04,
        )

        variant.brand?.let { brand ->
            val url = brand.url
            val brandModifier: Modifier
            val brandColor: Color
            // The brand is clickable, in the link color, only when its URL is neither null nor
            // empty. Otherwise it uses a plain Modifier and the muted raven75 color, and
            // onBrandClick is never called.
            if (!url.isNullOrEmpty()) {
                brandModifier = Modifier.safeClickable {
                    onBrandClick(url)
                }
                brandColor = CurrentAppTheme.colors.turquoiseDark
            } else {
                brandModifier = Modifier
                brandColor = CurrentAppTheme.colors.raven75
            }
            StyledText(
                brand.title,
                CurrentAppTheme.typography.caption01Light,
                brandModifier.testTag("Pdp.Contents.Brand"),
                brandColor,
                maxLines = 1,
            )
        }

        FlowRow(verticalArrangement = Arrangement.Center) {
            // A struck-through original price appears only when the prices carry one. Its color
            // string, like the current price's, goes through android.graphics.Color.parseColor,
            // which throws IllegalArgumentException on a string it cannot parse, so the data must
            // hold a form such as "#RRGGBB".
            prices.originalPrice?.let { originalPrice ->
                StyledText(
                    originalPrice.formattedValue,
                    CurrentAppTheme.typography.subtitle01Bold.copy(textDecoration = TextDecoration.LineThrough),
                    Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 8.dp),
                    Color(android.graphics.Color.parseColor(originalPrice.color)),
                )
            }

            StyledText(
                prices.price.formattedValue,
                CurrentAppTheme.typography.subtitle01Bold,
                Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 8.dp),
                Color(android.graphics.Color.parseColor(prices.price.color)),
            )

            StyledText(
                stringResource(R.string.tax_info),
                CurrentAppTheme.typography.display02Mobile,
                Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 4.dp),
                CurrentAppTheme.colors.raven75,
            )

            // The shipping-cost link exists only when an overlay URL is present.
            variant.deliveryInformation.overlayURL?.let { overlayUrl ->
                val title = stringResource(R.string.shipping_info)
                StyledText(
                    stringResource(R.string.shipping_cost),
                    CurrentAppTheme.typography.display02Mobile.copy(textDecoration = TextDecoration.Underline),
                    Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 8.dp)
                        .safeClickable {
                            onDeliveryClick(title, overlayUrl)
                        }
                        .testTag("Pdp.Contents.ShippingCost"),
                    CurrentAppTheme.colors.raven75,
                )
            }

            // Both the energy data and its UI mapping must be non-null. If toUiEnergyEfficiency
            // returns null, neither the label icon nor the data-sheet link is shown.
            variant.energyEfficiency?.let { energyEfficiency ->
                energyEfficiency.toUiEnergyEfficiency()?.let { eel ->
                    val title = stringResource(R.string.eel_label)
                    // Color.Unspecified applies no tint, so the label icon keeps the drawable's
                    // own colors. Tapping it passes the chart image to onEelClick.
                    Icon(
                        painterResource(eel.pdpIconRes),
                        "",
                        Modifier
                            .align(Alignment.CenterVertically)
                            .padding(end = 8.dp)
                            .safeClickable {
                                onEelClick(title, energyEfficiency.chart)
                            }
                            .testTag("Pdp.Contents.EelIcon"),
                        Color.Unspecified,
                    )

                    // The ask-again flag comes from the view state, and changes are reported
                    // through onAskPermissionAgainChanged. When the permission can no longer be
                    // requested, onOpenSystemSettings is called instead.
                    ProductDataSheetText(
                        Modifier
                            .align(Alignment.CenterVertically)
                            .testTag("Pdp.Contents.EelDataSheet"),
                        stringResource(R.string.eel_data_sheet),
                        dataSheetUrl = energyEfficiency.sheet.url,
                        canAskAgain = askPermissionAgain,
                        onPermissionAskAgainStateChanged = onAskPermissionAgainChanged,
                        onPermissionCantBeAsked = onOpenSystemSettings,
                    )
                }
            }
        }
    }
}

private fun buildGalleryItems(variant: ProductVariant): List<PdpGalleryItem> {
    // The type argument widens the image list to PdpGalleryItem, so the video can be inserted into
    // the same mutable copy.
    val items = variant.images.toMutableList<PdpGalleryItem>()
    variant.video?.let {
        // Add video to 2nd slot if we have images and as 1st slot if we don't have images
        items.add(if (items.size > 0) 1 else 0, it)
    }
    return items.toList()
}
