/*
 * Lays out a product tile as a Box holding two layers. A clickable column stacks the image, title,
 * optional brand and a price row. A wishlist IconButton sits on top of that column. The caller
 * supplies every text, both click handlers and the wishlist state, so the cell keeps no state of
 * its own. The prices come in as AnnotatedStrings, which keeps their formatting with the caller.
 */
package de.draveria.bea.components.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.theme.CurrentAppTheme
import de.draveria.bea.components.AsyncAppImage
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.util.safeClickable
import de.draveria.bea.uimodels.UiEnergyEfficiency
import resources.R

/**
 * A product in a grid or row: image, title, brand and prices, with the wishlist heart over the
 * image's top-end corner. The heart is drawn above the cell, so tapping it does not also open the
 * product.
 */
@Composable
fun ProductCell(
    modifier: Modifier,
    imageUrl: String,
    title: String,
    titleMaxLines: Int = 2,
    brand: String?,
    price: AnnotatedString,
    originalPrice: AnnotatedString? = null,
    energyEfficiency: UiEnergyEfficiency? = null,
    onEnergyLabelClick: () -> Unit = {},
    priceLabel: String,
    isWishlisted: Boolean,
    onClick: () -> Unit,
    onWishlistClick: () -> Unit,
) {
    // The Box lets the heart button overlay the column instead of taking space in it.
    Box(modifier = modifier) {
        // The tap area covers the image, texts and price row, but not the heart.
        Column(
            modifier = Modifier
                .testTag("ProductCell")
                .safeClickable { onClick() },
        ) {
            // An aspect ratio of 0.75 makes the image taller than it is wide: a 150 dp wide cell
            // gives a 200 dp high image. FillHeight scales the picture to that height, so wider
            // pictures are cut at the sides.
            AsyncAppImage(
                modifier = Modifier.fillMaxWidth().aspectRatio(0.75f),
                url = imageUrl,
                contentDescription = "Product Cell Image",
                contentScale = ContentScale.FillHeight,
            )
            // titleMaxLines defaults to 2, so a longer title is cut after the second line.
            StyledText(
                text = title,
                style = CurrentAppTheme.typography.paragraph02Light,
                color = CurrentAppTheme.colors.raven100,
                maxLines = titleMaxLines,
                modifier = Modifier.padding(top = 8.dp),
            )
            // Without a brand the prices follow the title directly.
            brand?.let {
                // The brand is held to a single line.
                StyledText(
                    text = it,
                    style = CurrentAppTheme.typography.caption01Light,
                    color = CurrentAppTheme.colors.raven75,
                    maxLines = 1,
                )
            }
            // The label tells what the row's amounts are; the original price, when set, comes
            // first.
            Row(
                modifier = Modifier.semantics { contentDescription = priceLabel },
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                originalPrice?.let {
                    // Drawn in the light caption style, so the bold current price next to it
                    // stands out.
                    StyledText(text = it, style = CurrentAppTheme.typography.caption01Light)
                }
                StyledText(text = price, style = CurrentAppTheme.typography.caption01Bold)
                // The energy label, when the product has one, follows the prices; tapping it opens
                // the label's chart.
                energyEfficiency?.let {
                    // An unspecified tint keeps the drawable's own colours, which the label needs
                    // to show its class.
                    Icon(
                        painter = painterResource(it.productCellIconRes),
                        contentDescription = "ProductCell.EnergyLabelIcon",
                        modifier = Modifier.testTag("ProductCell.EnergyLabelIcon").safeClickable { onEnergyLabelClick() },
                        tint = Color.Unspecified,
                    )
                }
            }
        }
        // Declared after the column, so it is drawn on top of it and receives touches first at the
        // top-end corner.
        IconButton(
            onClick = safeClickable { onWishlistClick() },
            modifier = Modifier.align(Alignment.TopEnd),
        ) {
            // The filled heart marks a wishlisted product; the outline marks one that is not.
            Icon(
                painter = if (isWishlisted) {
                    painterResource(R.drawable.ic_select_heart_filled)
                } else {
                    painterResource(R.drawable.ic_select_heart_outline)
                },
                contentDescription = "Wishlist Icon",
                tint = Color.Unspecified,
            )
        }
    }
}
