/*
 * Models a filter on which several values can be selected at once, serialized under the
 * discriminator name in its SerialName. Both state changes return new copies instead of mutating:
 * resetting clears every value's selection, while toggling flips only values whose value string
 * matches the given one. Companion instances supply a fully selected and a fully unselected
 * sample.
 */
package de.draveria.android.dragonfly.domain.entities.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("filter_multi_select")
data class MultiSelectFilter(
    override val id: String,
    val displayName: String,
    val values: List<SelectFilterValue>
) : PlpFilter {
    /**
     * Keeps every label and product count, and leaves selected false even where it was null.
     */
    override fun resetFilter(): MultiSelectFilter = copy(
        values = values.map { it.copy(selected = false) }
    )

    // Toggles the matching value; a value without a selection state becomes selected.
    fun updateValuesSelection(updatedValue: SelectFilterValue): MultiSelectFilter = copy(
        values = values.map { filterValue ->
            if (filterValue.value == updatedValue.value) {
                // Matching uses the value string, not the label. For example, toggling "gray" in
                // exampleSelected makes it false and leaves brown and beige true.
                filterValue.copy(selected = filterValue.selected?.not() ?: true)
            } else {
                filterValue
            }
        }
    )

    companion object {
        val exampleSelected = MultiSelectFilter(
            id = "id_colors",
            displayName = "Colors",
            values = listOf(
                SelectFilterValue(label = "Brown", value = "brown", selected = true, productCount = 100),
                SelectFilterValue(label = "Gray", value = "gray", selected = true, productCount = 2),
                SelectFilterValue(label = "Beige", value = "beige", selected = true, productCount = 3),
            )
        )

        val exampleNotSelected = MultiSelectFilter(
            id = "id_material",
            displayName = "Material",
            values = listOf(
                SelectFilterValue(label = "Stoff", value = "stoff", selected = false, productCount = 100),
                SelectFilterValue(label = "Boucle", value = "boucle", selected = false, productCount = 2),
                SelectFilterValue(label = "Glass", value = "glass", selected = false, productCount = 3),
            )
        )
    }
}
