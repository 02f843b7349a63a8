/*
 * Carries a customer coupon read from JSON and maps it to the domain CustomerCoupon.
 */
package de.draveria.android.data.entity.dto.cart

import de.draveria.domain.entities.cart.CustomerCoupon
import com.google.gson.annotations.SerializedName
import text.translate
import translation.AppTranslator

data class CustomerCouponDto(
    val code: String?,
    @SerializedName("discount_amount_formatted")
    val discountAmountFormatted: String?,
    @SerializedName("frontend_description_short")
    val description: String?
) {

    /**
     * Returns null when code is null or translate yields null for the description;
     * discountAmountFormatted may pass through as null.
     */
    fun map(appTranslator: AppTranslator? = null): CustomerCoupon? {
        return CustomerCoupon(
            code ?: return null,
            description.translate(appTranslator) ?: return null,
            discountAmountFormatted
        )
    }
}
