/*
 * Holds one coupon's code, description and optional formatted discount.
 */
package de.draveria.domain.entities.cart

/**
 * Customer Coupon Entity
 */
data class CustomerCoupon(
    val code: String,
    val description: String,
    val discountAmountFormatted: String?
) {
    /**
     * Only the description shows when printed.
     */
    override fun toString() = description
}
