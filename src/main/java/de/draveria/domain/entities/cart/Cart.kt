/*
 * Holds a shopping cart's state as an immutable data class, with totals, shipping and coupon
 * values, three item lists and restore flags, plus one check for the empty-cart case.
 */
package de.draveria.domain.entities.cart

data class Cart(
    val timer: Int,
    val timerSecondsLeft: Int,
    val grandTotalFormatted: String?,
    val cartRuleTotalDiscount: Float,
    val cartRuleTotalDiscountFormatted: String?,
    val coupon: String?,
    val customerCoupons: List<CustomerCoupon> = emptyList(),
    val couponDiscount: String?,
    val shippingNoteOrderAmount: Float,
    val shippingRuleDescription: String,
    val totalShippingCost: String?,
    val totalShippingCostFormatted: String?,
    val itemsCount: Int,
    val cartTotalSavings: String?,
    val cartTotal: Float,
    val items: List<CartItem> = emptyList(),
    val removedItems: List<CartItem> = emptyList(),
    val historyItems: List<CartItem> = emptyList(),
    val canRestoreCart: Boolean,
    val wasRestored: Boolean,
    val installments: String?,
    val vatSavings: String?
) {
    /**
     * True only when the total is exactly zero, restoring is off and all three item lists are
     * empty; one removed item still gives false.
     */
    fun canShowEmptyCart() = cartTotal == 0f && !canRestoreCart && items.isEmpty() && historyItems.isEmpty() && removedItems.isEmpty()
}
