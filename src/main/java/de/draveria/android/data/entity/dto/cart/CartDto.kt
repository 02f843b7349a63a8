/*
 * Holds a cart response deserialized by Gson, where each @SerializedName binds a property to a
 * JSON key that differs from its Kotlin name. map turns it into the domain Cart by passing every
 * field positionally, converting nested coupon and item DTOs through their own map with the same
 * optional translator. Missing lists become empty lists, so Cart's list fields are never null.
 */
package de.draveria.android.data.entity.dto.cart

import de.draveria.domain.entities.cart.Cart
import de.draveria.domain.entities.cart.CartItem
import de.draveria.domain.entities.cart.CustomerCoupon
import com.google.gson.annotations.SerializedName
import text.translate
import translation.AppTranslator

/**
 * Some properties do not match their JSON keys: couponDiscount reads "couponMoneyValue_formatted",
 * itemsCount reads "total_items" and cartTotalSavings reads a formatted string key.
 */
data class CartDto(
    val timer: Int,
    @SerializedName("timer_seconds_left")
    val timerSecondsLeft: Int,
    @SerializedName("grand_total_formatted")
    val grandTotalFormatted: String?,
    val cartRuleTotalDiscount: Float,
    @SerializedName("cartRuleTotalDiscount_formatted")
    val cartRuleTotalDiscountFormatted: String?,
    val coupon: String?,
    val customerCoupons: List<CustomerCouponDto>?,
    @SerializedName("couponMoneyValue_formatted")
    val couponDiscount: String?,
    @SerializedName("shipping_note_order_amount")
    val shippingNoteOrderAmount: Float,
    @SerializedName("shipping_rule_description")
    val shippingRuleDescription: String?,
    @SerializedName("total_shipping_cost")
    val totalShippingCost: String?,
    @SerializedName("total_shipping_cost_formatted")
    val totalShippingCostFormatted: String?,
    @SerializedName("total_items")
    val itemsCount: Int,
    @SerializedName("cart_total_savings_formatted")
    val cartTotalSavings: String?,
    @SerializedName("cart_total")
    val cartTotal: Float,
    val items: ArrayList<CartItemDto>?,
    @SerializedName("removed_items")
    val removedItems: List<CartItemDto>?,
    @SerializedName("history_items")
    val historyItems: List<CartItemDto>?,
    @SerializedName("can_restore_cart")
    val canRestoreCart: Boolean,
    @SerializedName("was_restored")
    val wasRestored: Boolean,
    val installments: String?,
    @SerializedName("cart_vat_savings_message")
    val vatSavings: String?
) {
    // The arguments are positional, so their order must match Cart's constructor. Reordering
    // fields of the same type, such as the adjacent String? values, would compile but swap data.
    // mapNotNull drops any entry whose map returns null. A missing shipping description becomes
    // "", while installments goes through translate with the translator, which may be null.
    fun map(appTranslator: AppTranslator? = null) = Cart(
        timer,
        timerSecondsLeft,
        grandTotalFormatted,
        cartRuleTotalDiscount,
        cartRuleTotalDiscountFormatted,
        coupon,
        customerCoupons?.mapNotNull<CustomerCouponDto, CustomerCoupon> { it.map(appTranslator) } ?: emptyList(),
        couponDiscount,
        shippingNoteOrderAmount,
        shippingRuleDescription ?: "",
        totalShippingCost,
        totalShippingCostFormatted,
        itemsCount,
        cartTotalSavings,
        cartTotal,
        items?.mapNotNull<CartItemDto, CartItem> { it.map(appTranslator) } ?: emptyList(),
        removedItems?.mapNotNull<CartItemDto, CartItem> { it.map(appTranslator) } ?: emptyList(),
        historyItems?.mapNotNull<CartItemDto, CartItem> { it.map(appTranslator) } ?: emptyList(),
        canRestoreCart,
        wasRestored,
        installments.translate(appTranslator),
        vatSavings
    )
}
