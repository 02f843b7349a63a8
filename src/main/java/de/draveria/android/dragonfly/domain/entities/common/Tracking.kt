/*
 * Serializable tracking data: label has no default, so decoded input must supply it, while missing
 * context and type become null.
 */
package de.draveria.android.dragonfly.domain.entities.common

import kotlinx.serialization.Serializable

/**
 * Model class for tracking data.
 */
@Serializable
data class Tracking(
    val context: String? = null,
    val type: String? = null,
    val label: String
) {
    companion object {
        val example = Tracking("Product Listing", "Category", "Möbel")
    }
}
