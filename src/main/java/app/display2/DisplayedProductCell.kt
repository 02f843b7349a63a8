/*
 * Pairs a product cell with whether it is already on the wishlist.
 */
package app.display2

import de.draveria.android.dragonfly.domain.entities.components.ProductCell

data class DisplayedProductCell(val info: ProductCell, val isAddedToWishlist: Boolean)
