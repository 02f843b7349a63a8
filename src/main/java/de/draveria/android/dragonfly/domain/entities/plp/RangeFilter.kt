/*
 * A numeric range filter whose bounds are min and max. The serial name "filter_range" is the type
 * discriminator used when it is decoded polymorphically. A null minSelected or maxSelected means
 * no selection on that side.
 */
package de.draveria.android.dragonfly.domain.entities.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("filter_range")
data class RangeFilter(
    override val id: String,
    val displayName: String,
    val min: Int,
    val max: Int,
    val step: Int? = null,
    val minSelected: Int? = null,
    val maxSelected: Int? = null,
    val productCount: Int? = null,
) : PlpFilter {

    /**
     * Returns a new copy with only the selection cleared, so the bounds, step, id and productCount
     * stay the same.
     */
    override fun resetFilter() = copy(minSelected = null, maxSelected = null)

    companion object {
        // The selection 100..4900 lies inside the bounds 100..5000 and follows the step of 100.
        val exampleSelected = RangeFilter(
            "id_price",
            "Price (EUR)",
            100,
            5000,
            100,
            100,
            4900,
            1000
        )
        val exampleNotSelected = RangeFilter(
            "id_size",
            "Size",
            60,
            200,
            10,
            null,
            null,
            100
        )
    }
}
