/*
 * Converts a domain ProductPromotion into its displayed form by copying each field and pairing
 * every item with its wishlist state.
 */
package app.display2

import de.draveria.android.dragonfly.domain.entities.components.ProductPromotion
import de.draveria.android.dragonfly.domain.entities.wishlist.Wishlist

fun ProductPromotion.toDisplayedPromotion(wishlist: Wishlist) =
    DisplayedProductPromotion(
        type = type,
        topline = topline,
        headline = headline,
        headlineLogo = headlineLogo,
        ctaText = ctaText,
        image = image,
        products = items.map {
            DisplayedProductCell(
                info = it,
                isAddedToWishlist = wishlist.contains(it.variantId)
            )
        },
        trackingLabel = trackingLabel,
        events = events,
    )
