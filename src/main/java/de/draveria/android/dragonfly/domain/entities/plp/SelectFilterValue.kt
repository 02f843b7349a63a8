/*
 * One option of a product-list filter, serializable with kotlinx; selection and product count are
 * optional and default to null.
 */
package de.draveria.android.dragonfly.domain.entities.plp

import kotlinx.serialization.Serializable

@Serializable
data class SelectFilterValue(
    val label: String,
    val value: String,
    val selected: Boolean? = null,
    val productCount: Int? = null
)
