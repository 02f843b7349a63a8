/*
 * Wraps a single title string as a filters UI component serialized as page_title, with one sample
 * instance.
 */
package de.draveria.android.dragonfly.domain.entities.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("page_title")
data class PlpFiltersPageTitle(
    val title: String
) : FiltersUiComponent {

    companion object {
        val example = PlpFiltersPageTitle(title = "Kinderzimmerlampen")
    }
}
