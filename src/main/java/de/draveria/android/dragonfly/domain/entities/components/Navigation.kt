/*
 * Defines a serializable navigation component, tagged "navigation" for polymorphic decoding as a
 * PlpComponent, which holds an ordered list of items. Each item pairs a title with its events and
 * optional root and selection flags. The companion objects supply sample data: one selected root
 * item and one unselected non-root item.
 */
package de.draveria.android.dragonfly.domain.entities.components

import de.draveria.android.dragonfly.domain.entities.common.Events
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("navigation")
data class Navigation(
    val items: List<Item>,
) : PlpComponent {

    @Serializable
    data class Item(
        val title: String,
        val events: Events,
        val isRoot: Boolean? = null,
        val isSelected: Boolean? = null,
    ) {

        companion object {
            val exampleSelectedNavigation = Item(
                title = "Deko",
                events = Events(listOf()),
                isRoot = true,
                isSelected = true,
            )
            val exampleNotSelectedNavigation = Item(
                title = "Vasen",
                events = Events(listOf()),
                isRoot = false,
                isSelected = false,
            )
        }
    }

    companion object {

        val example = Navigation(
            listOf(
                Item.exampleSelectedNavigation,
                Item.exampleNotSelectedNavigation
            )
        )
    }
}
