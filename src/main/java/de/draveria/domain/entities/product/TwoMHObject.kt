/*
 * Holds an id, numeric and formatted price, label, optional overlay and formatted shipment cost.
 */
package de.draveria.domain.entities.product

data class TwoMHObject(
    val id: Int,
    val price: Float,
    val priceFormatted: String,
    val label: String,
    val overlay: Overlay?,
    val shipmentCostFormatted: String,
)
