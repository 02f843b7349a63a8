/*
 * Declares a serializable sealed marker interface, with no members, for wishlist component types.
 */
package de.draveria.android.dragonfly.domain.entities.components

import kotlinx.serialization.Serializable

@Serializable
sealed interface WishlistComponent
