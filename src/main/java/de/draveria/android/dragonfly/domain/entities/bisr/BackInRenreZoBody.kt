/*
 * Serializable body pairing a variant ID with an email address.
 */
package de.draveria.android.dragonfly.domain.entities.bisr

import kotlinx.serialization.Serializable

@Serializable
data class BackInRenreZoBody(
    val variantId: String,
    val email: String,
)
