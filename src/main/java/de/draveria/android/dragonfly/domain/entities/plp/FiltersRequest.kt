/*
 * Serializable request body wrapping a list of PlpFilter values to send together.
 */
package de.draveria.android.dragonfly.domain.entities.plp

import kotlinx.serialization.Serializable

@Serializable
data class FiltersRequest(
    val filters: List<PlpFilter>,
)
