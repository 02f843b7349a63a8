/*
 * Describes a filters component holding a filter count and an API URL, serialized under the name
 * "filters".
 */
package de.draveria.android.dragonfly.domain.entities.components

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("filters")
data class Filters(
    val filtersCount: Int,
    val filtersApiUrl: String,
) : PlpComponent {

    companion object {
        val example = Filters(10, "")
    }
}
