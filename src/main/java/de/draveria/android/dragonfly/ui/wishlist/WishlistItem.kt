/*
 * Renders one wishlist entry as a row: a cropped product image on the left, a delete icon at the
 * top right, a text column with title, optional brand, size, prices and energy label, and an
 * add-to-cart button at the bottom right when the item has stock. A ConstraintLayout places the
 * pieces: the text column spans from the image's end to the parent's end, and vertically from
 * below the delete icon to above the cart button. Every user action goes upward through a callback
 * parameter. The only state held here is whether the back-in-RenreZo reminder was activated. Stock
 * status decides image dimming, whether the reminder link appears and whether the cart button
 * exists.
 */
package de.draveria.android.dragonfly.ui.wishlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ui.buttonicon.ButtonIcon
import de.draveria.android.dragonfly.domain.entities.components.ProductWishlistItem
import de.draveria.android.dragonfly.ui.cop.components.parseColor
import de.draveria.bea.components.AsyncAppImage
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.attributes.ButtonIconAlignment
import de.draveria.bea.components.button.PrimaryIconButton
import de.draveria.bea.components.button.PrimaryLinkButton
import de.draveria.bea.components.cell.ProductDataSheetText
import de.draveria.bea.components.divider.PrimaryDivider
import de.draveria.bea.components.util.safeClickable
import de.draveria.shared.isTablet
import app.ui.mappers.toUiEnergyEfficiency
import resources.R
import app.theme.AppColors2 as AppColors
import app.theme.CurrentAppTheme
/**
 * The three permission parameters are not used here but are forwarded unchanged to
 * ProductDataSheetText, so the caller owns the permission state. showDivider only decides whether
 * the bottom divider is drawn.
 */
@OptIn(ExperimentalLayoutApi::class)
@Suppress("LongParameterList")
@Composable
fun WishlistItem(
    modifier: Modifier = Modifier,
    productWishlistItem: ProductWishlistItem,
    onItemClick: () -> Unit,
    onEnergyEfficiencyLabelClick: () -> Unit,
    onDeleteIconClick: () -> Unit,
    onAddToCartClick: () -> Unit,
    permissionAskAgain: Boolean,
    onPermissionAskAgainStateChanged: (Boolean) -> Unit,
    onPermissionCantBeAsked: () -> Unit,
    onBackInRenreZoClick: () -> Unit,
    showDivider: Boolean,
) {
    // Saved with rememberSaveable so it survives configuration changes. Once set to true it is
    // never reset in this function, so the reminder link keeps its activated look for the rest of
    // this composition.
    var backInRenreZoActivated by rememberSaveable {
        mutableStateOf(false)
    }

    // Tapping anywhere on the row calls onItemClick. The delete box and the energy label icon have
    // their own safeClickable handlers for their areas.
    ConstraintLayout(
        modifier = modifier
            .background(CurrentAppTheme.colors.background)
            .fillMaxWidth()
            .testTag("WishlistItem")
            .safeClickable {
                onItemClick()
            }
    ) {
        // All five references are created on every composition, even when the cart button or the
        // divider is not emitted. The content column still links its bottom to addToCart.top.
        val (image,
            removeIcon,
            content,
            addToCart,
            divider) = createRefs()

        // Padding comes before the size modifiers, so the image area itself is 218dp high.
        // aspectRatio then sets its width to 218 × 0.75 = 163.5dp, and the 20dp top and bottom
        // padding makes the box 258dp tall overall.
        Box(
            modifier = Modifier
                .padding(start = 20.dp, top = 20.dp, bottom = 20.dp)
                .height(218.dp)
                .aspectRatio(0.75f)
                .constrainAs(image) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
        ) {
            // Fades the image to 60% opacity when out of stock. The tablet check picks which image
            // variant's url is loaded.
            AsyncAppImage(
                modifier = Modifier.alpha(if (productWishlistItem.hasStock) 1.0f else 0.6f),
                url = productWishlistItem.image.getImage(LocalContext.current.isTablet()).url,
                contentDescription = "Wishlist Item Image",
                placeholder = ColorPainter(CurrentAppTheme.colors.raven25),
                contentScale = ContentScale.Crop,
            )
            // Dims the image of items that are out of stock
            if (!productWishlistItem.hasStock) {
                // Drawn over the already faded image as a 20%-alpha raven100 layer, so
                // out-of-stock items are both lighter and tinted.
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(CurrentAppTheme.colors.raven100.copy(alpha = 0.2f))
                )
            }
        }
        // The 48dp box is the touch target for delete, and the icon is centred inside it.
        Box(
            modifier = Modifier
                .padding(top = 6.dp, end = 6.dp)
                .size(48.dp)
                .testTag("WishlistItem.DeleteIcon")
                .safeClickable {
                    onDeleteIconClick()
                }
                .constrainAs(removeIcon) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
        ) {
            Icon(
                painterResource(R.drawable.ic_delete),
                "Delete item",
                Modifier.align(Alignment.Center)
            )
        }
        // fillToConstraints makes the column as wide as the space between the image's end and the
        // parent's end, minus the 20dp end padding. Long text is then cut by maxLines rather than
        // pushing into the delete or cart areas.
        Column(modifier = Modifier
            .padding(end = 20.dp)
            .constrainAs(content) {
                start.linkTo(image.end)
                end.linkTo(parent.end)
                top.linkTo(removeIcon.bottom)
                bottom.linkTo(addToCart.top)
                width = Dimension.fillToConstraints
            }) {

            StyledText(
                text = productWishlistItem.title,
                style = CurrentAppTheme.typography.display02Mobile,
                modifier = Modifier
                    .testTag("WishlistItem.Title")
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 8.dp),
                maxLines = 1
            )
            // The brand line only appears when brand is non-null. The size line below is always
            // shown.
            productWishlistItem.brand?.let {
                StyledText(
                    text = it,
                    style = CurrentAppTheme.typography.display03,
                    modifier = Modifier
                        .testTag("WishlistItem.Brand")
                        .fillMaxWidth()
                        .padding(start = 8.dp),
                    maxLines = 1
                )
            }
            StyledText(
                text = productWishlistItem.size,
                style = CurrentAppTheme.typography.display03,
                modifier = Modifier
                    .testTag("WishlistItem.Size")
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                maxLines = 1
            )
            // The row can hold at most four children: the optional original price, the price, the
            // energy icon and the data sheet text. With maxItemsInEachRow = 3, if all four are
            // present, the data sheet text wraps to a second row.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalArrangement = Arrangement.Bottom,
                maxItemsInEachRow = 3
            ) {
                // When present, the original price is struck through and shown before the current
                // price. Both prices take their color from the color field of the price data
                // through parseColor.
                productWishlistItem.originalPrice?.let { originalPrice ->
                    StyledText(
                        text = originalPrice.formattedValue,
                        style = CurrentAppTheme.typography.display03.copy(textDecoration = TextDecoration.LineThrough),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = parseColor(originalPrice.color)
                    )
                }
                StyledText(
                    text = productWishlistItem.price.formattedValue,
                    style = CurrentAppTheme.typography.display02Mobile,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = parseColor(productWishlistItem.price.color)
                )
                // The label appears only if energyEfficiency is non-null and toUiEnergyEfficiency
                // also returns non-null. If the mapping yields null, neither the icon nor the data
                // sheet text is shown. A tint of Color.Unspecified keeps the drawable's own
                // colors.
                productWishlistItem.energyEfficiency?.let { energyEfficiency ->
                    energyEfficiency.toUiEnergyEfficiency()?.let { efficiency ->
                        Icon(
                            painterResource(efficiency.productCellIconRes),
                            "WishlistItem.EnergyLabelIcon",
                            Modifier
                                .align(Alignment.CenterVertically)
                                .safeClickable {
                                    onEnergyEfficiencyLabelClick()
                                }
                                .testTag("WishlistItem.EnergyLabelIcon"),
                            tint = Color.Unspecified
                        )
                        // Gets the sheet's text and url, limits the text to two lines, and passes
                        // the permission flag and callbacks through. Changes to the flag are
                        // reported back to the caller with onPermissionAskAgainStateChanged.
                        ProductDataSheetText(
                            modifier = Modifier
                                .testTag("WishlistItem.ProductDataSheetButton")
                                .align(Alignment.CenterVertically),
                            text = energyEfficiency.sheet.text,
                            style = CurrentAppTheme.typography.caption01Light.copy(textDecoration = TextDecoration.Underline),
                            color = CurrentAppTheme.colors.raven75,
                            dataSheetUrl = energyEfficiency.sheet.url,
                            lineLimit = 2,
                            canAskAgain = permissionAskAgain,
                            onPermissionAskAgainStateChanged = onPermissionAskAgainStateChanged,
                            onPermissionCantBeAsked = onPermissionCantBeAsked
                        )
                    }
                }
            }
            // showBackInRenreZo is nullable, and comparing with true treats null as false.
            // The reminder only appears for items that are out of stock.
            if (!productWishlistItem.hasStock && productWishlistItem.showBackInRenreZo == true) {
                // Both the label and the bell icon switch on backInRenreZoActivated: the filled
                // bell with the activated text once set, the outline bell with the add text
                // before. isEmphasized follows the same flag.
                PrimaryLinkButton(
                    modifier = Modifier
                        .padding(start = 2.dp, top = 8.dp)
                        .testTag("WishlistItem.AddBackInRenreZo"),
                    label = stringResource(
                        if (backInRenreZoActivated) {
                            R.string.back_in_stock_reminder_activated
                        } else {
                            R.string.back_in_stock_reminder_add
                        }
                    ),
                    icon = ButtonIcon(
                        if (backInRenreZoActivated) R.drawable.ic_bell_filled else R.drawable.ic_bell,
                        "",
                        ButtonIconAlignment.START
                    ),
                    iconColor = if (backInRenreZoActivated) AppColors.slate else AppColors.blueGrey,
                    onClick = {
                        // The reminder can only be activated once
                        if (!backInRenreZoActivated) {
                            // The flag is set before onBackInRenreZoClick runs, so the link
                            // switches to the activated look right away. Nothing here sets it back
                            // if the caller's work does not succeed.
                            backInRenreZoActivated = true
                            onBackInRenreZoClick()
                        }
                    },
                    isEmphasized = backInRenreZoActivated
                )
            }
        }
        // Out-of-stock items get no cart button. In that case the addToCart reference that the
        // content column links to is left without constraints of its own.
        if (productWishlistItem.hasStock) {
            val alignment = ButtonIconAlignment.START
            // The visible and hidden icons share the same start alignment. Pinned to the parent's
            // bottom-end corner with 15dp inset.
            PrimaryIconButton(
                modifier = Modifier
                    .testTag("WishlistItem.AddToCart")
                    .padding(end = 15.dp, bottom = 15.dp)
                    .constrainAs(addToCart) {
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    },
                onClick = onAddToCartClick,
                visibleIcon = ButtonIcon(R.drawable.ic_cart_add, "add to cart", alignment),
                hiddenIcon = ButtonIcon(R.drawable.ic_check, "success", alignment),
            )
        }
        // Pinned to the parent's bottom with 20dp side padding, so it lines up with the image's
        // 20dp start inset.
        if (showDivider) {
            PrimaryDivider(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .constrainAs(divider) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
            )
        }
    }
}
