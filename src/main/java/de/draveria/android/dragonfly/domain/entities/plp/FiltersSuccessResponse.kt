/*
 * Serializable response pairing the filter UI components with a total product count and a URL.
 */
package de.draveria.android.dragonfly.domain.entities.plp

import kotlinx.serialization.Serializable

@Serializable
data class FiltersSuccessResponse(
    val components: List<FiltersUiComponent>,
    val totalProductCount: Int,
    val url: String,
)
