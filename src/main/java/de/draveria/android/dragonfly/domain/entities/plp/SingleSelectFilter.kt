/*
 * A single-choice product-list filter, registered for polymorphic serialization as a PlpFilter
 * under the name filter_single_select. Changes to the selection never mutate the filter; they
 * return copies with rebuilt value lists. The companion holds sample instances.
 */
package de.draveria.android.dragonfly.domain.entities.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("filter_single_select")
data class SingleSelectFilter(
    override val id: String,
    val displayName: String,
    val values: List<SelectFilterValue>
) : PlpFilter {

    /**
     * Marks each value whose value string equals updatedValue.value as selected and every other
     * value as unselected. For example, picking sort_asc in exampleSelected turns Popularity from
     * true to false.
     */
    fun updateValuesSelection(
        updatedValue: SelectFilterValue
    ) = copy(
        values = values.map { value -> value.copy(selected = value.value == updatedValue.value) }
    )

    /**
     * Sets selected to false, not null, on every value, so a reset filter still carries explicit
     * flags.
     */
    override fun resetFilter(): SingleSelectFilter = copy(
        values = values.map { value -> value.copy(selected = false) }
    )

    companion object {
        val exampleSelected = SingleSelectFilter(
            "id_sort",
            "Sort By",
            listOf(
                SelectFilterValue("Popularity", value = "sort_popularity", selected = true, productCount = 100),
                SelectFilterValue("Price asc", value = "sort_asc", selected = false, productCount = 100),
                SelectFilterValue("Price desc", value = "sort_desc", selected = false, productCount = 100)
            )
        )

        val exampleNotSelected = SingleSelectFilter(
            "id_sustainable",
            "Sustainable",
            listOf(
                SelectFilterValue("Yes", value = "yes", selected = false, productCount = 100),
                SelectFilterValue("No", value = "no", selected = false, productCount = 2)
            )
        )
    }
}
