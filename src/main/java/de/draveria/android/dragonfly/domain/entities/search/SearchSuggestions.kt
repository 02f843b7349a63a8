/*
 * Serializable wrapper that holds search suggestions as a list of list items.
 */
package de.draveria.android.dragonfly.domain.entities.search

import de.draveria.android.dragonfly.domain.entities.components.ListItem
import kotlinx.serialization.Serializable

@Serializable
data class SearchSuggestions(val items: List<ListItem>)
