package de.draveria.domain.entities.cart

/**
 * Delivery Period Entity
 */
data class DeliveryPeriod(
    val pieces: String,
    val period: String
)
