/*
 * Serializable request item naming a product variant and how many to add.
 */
package de.draveria.android.dragonfly.domain.entities.cart

import kotlinx.serialization.Serializable

@Serializable
data class AddToCartItem(val variantId: String, val quantity: Int)
