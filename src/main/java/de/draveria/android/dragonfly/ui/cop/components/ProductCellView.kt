/*
 * Renders one product tile: a fixed-width column with a cropped image, the name, the brand and a
 * price row, plus a wishlist icon button drawn over the top-right corner of an enclosing Box.
 * Tapping the column passes the underlying ProductCellInformation to acceptInformation. Tapping
 * the icon reports the item's sku and its wishlist flag to acceptToggle. The icon's picture and
 * tint are chosen from the isAddedToWishlist flag of the passed-in
 * DisplayedProductCellInformation, so what is drawn comes from the caller's data.
 */
package de.draveria.android.dragonfly.ui.cop.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import de.draveria.android.dragonfly.domain.entities.campaign.ProductCellInformation
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.util.safeClickable
import icons.IconResources
import app.display2.DisplayedProductCellInformation
import app.theme.AppColors2 as AppColors
import app.theme.CurrentAppTheme

@Composable
fun ProductCellView(
    modifier: Modifier = Modifier,
    productCellInfo: DisplayedProductCellInformation,
    acceptInformation: (ProductCellInformation) -> Unit = {},
    acceptToggle: (String, Boolean) -> Unit = { _, _ -> }
) {
    // Seeded from isAddedToWishlist on first composition and kept by remember across
    // recompositions; since remember has no key, a later productCellInfo with a different flag
    // does not reset it.
    var wishlisted by remember { mutableStateOf(productCellInfo.isAddedToWishlist) }
    // The Box lets the IconButton overlap the column, and Modifier.align further down works only
    // inside this Box scope.
    Box {
        // The caller's modifier goes on the column rather than the Box, followed by a fixed 174 dp
        // width, so a tap on the column delivers productCellInfo.info.
        Column(
            modifier = modifier.width(174.dp).safeClickable { acceptInformation(productCellInfo.info) }
        ) {
            // Crop fills the 235 dp height and the column width, cutting off whatever overflows
            // instead of distorting the picture.
            AsyncImage(
                productCellInfo.info.image.url,
                contentDescription = "Product Cell Image",
                modifier = Modifier.height(235.dp),
                contentScale = ContentScale.Crop
            )
            StyledText(
                text = productCellInfo.info.name,
                modifier = Modifier.padding(top = 4.dp),
                style = CurrentAppTheme.typography.paragraph02Light
            )
            // A null brand is shown as empty text, so this line and its top padding stay in place.
            StyledText(
                text = productCellInfo.info.brand ?: "",
                modifier = Modifier.padding(top = 4.dp),
                style = CurrentAppTheme.typography.caption01Light
            )
            Row(
                modifier = Modifier.padding(top = 4.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The struck-through, greyed original price is drawn only when originalPrice is
                // non-null; with a value, both prices sit side by side, and with null only the
                // current price shows.
                productCellInfo.info.originalPrice?.let {
                    StyledText(
                        text = it,
                        modifier = Modifier.padding(end = 2.dp),
                        style = CurrentAppTheme.typography.paragraph02Bold.copy(
                            textDecoration = TextDecoration.LineThrough
                        ),
                        color = CurrentAppTheme.colors.raven100
                    )
                }
                StyledText(text = productCellInfo.info.price, style = CurrentAppTheme.typography.paragraph02Bold)
            }
        }
        // Because it is declared after the column, the button is drawn on top of the image,
        // aligned to the Box's top-right corner.
        IconButton(
            onClick = safeClickable {
                // Receives the shown state, e.g. a selected icon sends (sku, true); the local value
                // is then flipped.
                acceptToggle(productCellInfo.info.sku, productCellInfo.isAddedToWishlist)
                wishlisted = !wishlisted
            },
            modifier = Modifier.align(Alignment.TopEnd)
        ) {
            // A true flag gives the selected icon in softPink and false gives the unselected one
            // in blueGrey; both read the passed-in flag, so after a tap the icon changes only when
            // the caller supplies an updated productCellInfo.
            Icon(
                painter = painterResource(
                    if (productCellInfo.isAddedToWishlist) {
                        IconResources.wishlistSelected
                    } else {
                        IconResources.wishlistUnselected
                    }
                ),
                contentDescription = "Wishlist Icon",
                tint = if (productCellInfo.isAddedToWishlist) AppColors.softPink else AppColors.blueGrey,
            )
        }
    }
}
