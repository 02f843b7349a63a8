/*
 * Holds a serializable list of wishlist components and checks whether a given product variant is
 * in it; `empty` is a shared instance with no components.
 */
package de.draveria.android.dragonfly.domain.entities.wishlist

import de.draveria.android.dragonfly.domain.entities.components.ProductWishlistItem
import de.draveria.android.dragonfly.domain.entities.components.WishlistComponent
import kotlinx.serialization.Serializable

@Serializable
data class Wishlist(
    val components: List<WishlistComponent>,
) {

    /**
     * True only if some component is a ProductWishlistItem whose variantId equals the argument;
     * other component kinds never match, and an empty list gives false.
     */
    fun contains(variantId: String): Boolean {
        return components
            .any { component ->
                component is ProductWishlistItem && component.variantId == variantId
            }
    }

    companion object {
        val empty = Wishlist(listOf())
    }
}
