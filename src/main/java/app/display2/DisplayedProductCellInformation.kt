/*
 * Pairs campaign product cell information with the item's current wishlist state.
 */
package app.display2

import de.draveria.android.dragonfly.domain.entities.campaign.ProductCellInformation

data class DisplayedProductCellInformation(
    val info: ProductCellInformation,
    val isAddedToWishlist: Boolean
)
