/*
 * Common contract for filters: each has an id and returns a reset copy.
 */
package de.draveria.android.dragonfly.domain.entities.plp

import kotlinx.serialization.Serializable

@Serializable
sealed interface PlpFilter : FiltersUiComponent {
    val id: String
    fun resetFilter(): PlpFilter
}
