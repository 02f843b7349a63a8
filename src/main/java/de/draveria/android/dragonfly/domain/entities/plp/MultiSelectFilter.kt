package de.draveria.android.dragonfly.domain.entities.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is the discriminator this filter is encoded and decoded under, so renaming it
 * breaks existing payloads.
 */
@Serializable
@SerialName("filter_multi_select")
data class MultiSelectFilter(
    override val id: String,
    val displayName: String,
    val values: List<SelectFilterValue>
) : PlpFilter {
    /**
     * Every value ends unselected, including ones whose state was null; names, counts and order
     * stay the same.
     */
    override fun resetFilter(): MultiSelectFilter = copy(
        values = values.map { it.copy(selected = false) }
    )

    // Toggles the matching value; a value without a selection state becomes selected.
    fun updateValuesSelection(updatedValue: SelectFilterValue): MultiSelectFilter = copy(
        values = values.map { filterValue ->
            if (filterValue.value == updatedValue.value) {
                // Matching goes by value alone, so every entry with that value flips. Only
                // selected changes; displayName and count stay from this filter, not updatedValue.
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
                SelectFilterValue(displayName = "Brown", value = "brown", selected = true, count = 100),
                SelectFilterValue(displayName = "Gray", value = "gray", selected = true, count = 2),
                SelectFilterValue(displayName = "Beige", value = "beige", selected = true, count = 3),
            )
        )

        val exampleNotSelected = MultiSelectFilter(
            id = "id_material",
            displayName = "Material",
            values = listOf(
                SelectFilterValue(displayName = "Stoff", value = "stoff", selected = false, count = 100),
                SelectFilterValue(displayName = "Boucle", value = "boucle", selected = false, count = 2),
                SelectFilterValue(displayName = "Glass", value = "glass", selected = false, count = 3),
            )
        )
    }
}
