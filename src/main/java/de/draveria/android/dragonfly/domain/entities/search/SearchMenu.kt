/*
 * Serializable search menu: a list of components plus a required, non-null tracking label.
 */
package de.draveria.android.dragonfly.domain.entities.search

import de.draveria.android.dragonfly.domain.entities.components.SearchMenuComponent
import kotlinx.serialization.Serializable

@Serializable
data class SearchMenu(
    val components: List<SearchMenuComponent>,
    val trackingLabel: String,
)
