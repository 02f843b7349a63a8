/*
 * Serializable size option with variant id, stock flag and price; originalPrice may be null.
 */
package de.draveria.android.dragonfly.domain.entities.product

import kotlinx.serialization.Serializable

@Serializable
data class SizeVariant(
    val variantId: String,
    val size: String,
    val hasStock: Boolean,
    val price: Price,
    val originalPrice: Price?
)
