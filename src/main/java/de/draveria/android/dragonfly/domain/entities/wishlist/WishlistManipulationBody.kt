/*
 * Serializable body that holds only the variant id to send.
 */
package de.draveria.android.dragonfly.domain.entities.wishlist

import kotlinx.serialization.Serializable

@Serializable
data class WishlistManipulationBody(val variantId: String)
