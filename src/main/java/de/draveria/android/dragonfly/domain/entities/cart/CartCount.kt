/*
 * Serializable wrapper holding a single integer count of cart items.
 */
package de.draveria.android.dragonfly.domain.entities.cart

import kotlinx.serialization.Serializable

@Serializable
data class CartCount(val count: Int)
