/*
 * Draws one product tile: an image, the product name, an optional brand line, a wrapping row of
 * prices and badges, and a wishlist heart laid over the top-right corner. The outer Box stacks a
 * clickable Column and the heart IconButton as siblings, so the heart is not inside the tile's
 * click area and is drawn above it. The composable keeps no state of its own. Every flag comes in
 * as a parameter, and every tap goes back out through a callback, so the caller must pass new
 * values to change what is shown.
 */
package de.draveria.bea.components.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.draveria.bea.components.AsyncAppImage
import de.draveria.bea.components.VWAnnotatedText
import de.draveria.bea.components.VWText
import de.draveria.bea.components.util.rememberSafeOnClick
import de.draveria.bea.components.util.safeClickable
import de.draveria.bea.uimodels.UiEnergyEfficiency
import resources.VwRes
import theme.BeaColors
import theme.BeaTheme

/**
 * FlowRow belongs to the experimental layout API, so using it requires this opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProductCellNewCI(
    modifier: Modifier,
    isSelected: Boolean = false,
    productImageUrl: String,
    productName: String,
    maxLines: Int = 2,
    brandName: String?,
    efficiency: UiEnergyEfficiency? = null,
    onEnergyLabelClick: () -> Unit = {},
    productPrice: AnnotatedString,
    originalPrice: AnnotatedString? = null,
    discountLabel: String? = null,
    productDataSheetLabel: String,
    isInWishlist: Boolean,
    onProductClick: () -> Unit,
    onWishlistIconClick: () -> Unit,
    isWishlistEnabled: Boolean = true,
    onWishlistChange: (Boolean) -> Unit = {},
    onDataSheetClick: () -> Unit = {},
) {
    // The caller's modifier goes only on this Box, so any size or padding it sets applies to both
    // the column and the heart button.
    Box(modifier = modifier) {
        // The whole column, including the image, reacts to clicks through safeClickable and calls
        // onProductClick.
        Column(
            modifier =
                Modifier
                    .testTag(ProductCellTestTags.ROOT_TAG)
                    .safeClickable(onClick = { onProductClick() }),
        ) {
            // aspectRatio(0.75f) sets the height to width divided by 0.75, so a 150dp-wide tile
            // gets a 200dp-tall image area. FillHeight scales the picture to match that height.
            AsyncAppImage(
                modifier = Modifier.fillMaxWidth().aspectRatio(0.75f),
                imageUrl = productImageUrl,
                contentDescription = "Product Cell Image",
                contentScale = ContentScale.FillHeight,
            )

            // Only the text block moves 8dp inward when the tile is selected. The image keeps its
            // full width.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = if (isSelected) 8.dp else 0.dp),
            ) {
                // The line height is fixed at 12sp. The maxLines parameter defaults to 2, and
                // longer names are cut off at that limit.
                VWText(
                    text = productName,
                    textStyle = BeaTheme.typography.body1Book,
                    modifier =
                        Modifier
                            .testTag(ProductCellTestTags.PRODUCT_NAME)
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                    lineHeight = 12.sp,
                    maxLines = maxLines,
                )

                // A null brand leaves out the line completely, so nothing is reserved for it. An
                // empty string still produces a text element.
                if (brandName != null) {
                    VWText(
                        text = brandName,
                        textStyle = BeaTheme.typography.body2,
                        modifier = Modifier.testTag(ProductCellTestTags.BRAND_NAME).fillMaxWidth(),
                        lineHeight = 12.sp,
                        maxLines = 1,
                    )
                }

                // Prices, energy label and data sheet link, at most three per row
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalArrangement = Arrangement.Center,
                    maxItemsInEachRow = 3,
                ) {
                    // The original price comes first in the flow, ahead of the current price. With
                    // every optional item present, the row cap pushes the fourth item onto a
                    // second row.
                    if (originalPrice != null) {
                        VWAnnotatedText(
                            text = originalPrice,
                            textStyle = BeaTheme.typography.body2,
                            modifier = Modifier.align(Alignment.CenterVertically),
                            lineHeight = 12.sp,
                        )
                    }

                    VWAnnotatedText(
                        text = productPrice,
                        textStyle = BeaTheme.typography.body2,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        lineHeight = 12.sp,
                    )

                    // Color.Unspecified stops the icon from tinting the energy label, so the
                    // drawable keeps its own colors. The test tag string is also used as the
                    // accessibility description.
                    if (efficiency != null) {
                        Icon(
                            painter = painterResource(efficiency.toImageResource()),
                            contentDescription = ProductCellTestTags.Label.ENERGY_EFFICIENCY,
                            modifier =
                                Modifier
                                    .safeClickable(onClick = { onEnergyLabelClick() })
                                    .testTag(ProductCellTestTags.Label.ENERGY_EFFICIENCY),
                            tint = Color.Unspecified,
                        )
                    }

                    if (discountLabel != null) {
                        ProductDataSheetText(
                            Modifier
                                .testTag(ProductCellTestTags.Label.DATA_SHEET)
                                .align(Alignment.CenterVertically),
                            productDataSheetLabel,
                            BeaTheme.typography.body2.copy(textDecoration = TextDecoration.Underline),
                            BeaTheme.colors.contrast01,
                            10.sp,
                            discountLabel,
                            enabled = isWishlistEnabled,
                            onCheckedChange = onWishlistChange,
                            onClick = onDataSheetClick,
                        )
                    }
                }
            }
        }
        // This button is declared after the Column, so it draws on top of it. TopEnd places it
        // over the image's top-right corner. rememberSafeOnClick wraps the wishlist callback.
        IconButton(
            onClick = rememberSafeOnClick(onClick = { onWishlistIconClick() }),
            modifier =
                Modifier
                    .testTag(ProductCellTestTags.WISHLIST_BUTTON)
                    .align(Alignment.TopEnd),
        ) {
            // isInWishlist picks both the drawable and the tint: true gives the filled heart in
            // wishlistActive, false gives the outline in wishlistInactive. Tapping does not flip
            // the icon by itself. The caller must pass the new isInWishlist value after
            // onWishlistIconClick.
            Icon(
                painter =
                    if (isInWishlist) {
                        painterResource(VwRes.drawable.ic_select_heart_filled)
                    } else {
                        painterResource(VwRes.drawable.ic_select_heart_outline)
                    },
                contentDescription = "Wishlist Icon",
                tint = if (isInWishlist) BeaColors.wishlistActive else BeaColors.wishlistInactive,
            )
        }
    }
}
