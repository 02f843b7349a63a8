/*
 * Renders one campaign as a clickable card with a cropped header image, a details block with
 * timing, an optional discount and an upper-cased title, then a pair of product previews.
 * CampaignCellView owns the outer Column and passes the same CampaignCellInformation to
 * DetailsView and ProductsView, which split it into their own rows. A tap anywhere on the card
 * reports the campaign through onSelect. Product taps are wrapped so that onProductClick receives
 * both the campaign and the tapped product.
 */
package de.draveria.android.dragonfly.ui.cop.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import de.draveria.android.dragonfly.domain.entities.campaign.CampaignCellInformation
import de.draveria.android.dragonfly.domain.entities.campaign.ProductCellInformation
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.util.safeClickable
import app.display2.DisplayedProductCellInformation
import java.util.Locale
import app.theme.CurrentAppTheme

@Composable
fun CampaignCellView(
    modifier: Modifier = Modifier,
    information: CampaignCellInformation,
    onSelect: (CampaignCellInformation) -> Unit = {},
    onProductClick: (CampaignCellInformation, ProductCellInformation) -> Unit = { _, _ -> }
) {
    // A null or unparseable backgroundColor falls back to the theme background; a non-null string
    // always goes through parseColor.
    val backgroundColor = information.backgroundColor?.let {
        // runCatching absorbs the IllegalArgumentException thrown by parseColor, so a malformed
        // string such as "#12" yields null and the theme colour is used instead of composition
        // failing.
        runCatching { parseColor(it) }.getOrNull()
    } ?: CurrentAppTheme.colors.background

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .safeClickable { onSelect(information) }
    ) {
        // Hero cells draw the image with no inset, while other cells get 16dp on every side. The
        // fixed 225dp height with Crop makes images of any aspect ratio fill that box, cutting off
        // whatever overflows.
        AsyncImage(
            model = information.image.url,
            contentDescription = "Campaign Image - ${information.title}",
            modifier = Modifier
                .padding(if (information.isHero) 0.dp else 16.dp)
                .height(225.dp),
            contentScale = ContentScale.Crop
        )

        DetailsView(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            information = information
        )

        ProductsView(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            information = information,
            onProductClick = onProductClick
        )
    }
}

@Composable
private fun DetailsView(
    modifier: Modifier = Modifier,
    information: CampaignCellInformation
) {
    Column(modifier = modifier) {
        Row {
            TimeView(information)
            // The weighted spacer takes all leftover width, pushing the discount block to the
            // right end; with a null discount the row holds only the time block.
            Spacer(modifier = Modifier.weight(1f))
            information.discount?.let {
                DiscountView(information)
            }
        }

        // Locale.ROOT makes the upper-casing independent of the device locale, so "i" becomes "I"
        // even where the default locale would map it differently.
        StyledText(
            text = information.title.uppercase(Locale.ROOT),
            style = CurrentAppTheme.typography.subtitle01Bold,
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}

@Composable
private fun TimeView(information: CampaignCellInformation) {
    Column {
        StyledText(
            text = "Endet Mo.,",
            style = CurrentAppTheme.typography.caption01Light
        )
        StyledText(
            text = "14T 08H 07M",
            style = CurrentAppTheme.typography.caption01Bold
        )
    }
}

@Composable
private fun DiscountView(information: CampaignCellInformation) {
    Column {
        StyledText(
            text = "You save",
            style = CurrentAppTheme.typography.caption01Light
        )

        // orEmpty would render an empty string for a null discount, but DetailsView only calls
        // this when discount is non-null, so the value itself is shown.
        StyledText(
            text = information.discount.orEmpty(),
            style = CurrentAppTheme.typography.caption01Bold
        )
    }
}

@Composable
private fun ProductsView(
    modifier: Modifier = Modifier,
    information: CampaignCellInformation,
    onProductClick: (CampaignCellInformation, ProductCellInformation) -> Unit
) {
    // getOrNull returns null past the end of the list, so a null, empty or one-item preview list
    // leaves nothing drawn here; entries after the second are ignored.
    val firstProduct = information.productPreview?.getOrNull(0)
    val secondProduct = information.productPreview?.getOrNull(1)

    if (firstProduct != null && secondProduct != null) {
        Row(modifier = modifier.fillMaxWidth()) {
            ProductCellView(
                productCellInfo = DisplayedProductCellInformation(
                    info = firstProduct,
                    isAddedToWishlist = false
                ),
                acceptInformation = { onProductClick(information, it) }
            )
            // The weighted spacer pushes the second product to the right edge of the full-width
            // row.
            Spacer(modifier = Modifier.weight(1f))
            ProductCellView(
                productCellInfo = DisplayedProductCellInformation(
                    info = secondProduct,
                    isAddedToWishlist = false
                ),
                acceptInformation = { onProductClick(information, it) }
            )
        }
    }

}

/**
 * android.graphics.Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a named colour and throws
 * IllegalArgumentException on anything else, so callers must handle a rejected string.
 */
fun parseColor(color: String): Color {
    // The platform parser returns a packed ARGB Int, which the Compose Color(Int) constructor
    // converts directly.
    return Color(android.graphics.Color.parseColor(color))
}
