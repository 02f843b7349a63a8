/*
 * Carries one delivery-period entry from JSON and maps it to DeliveryPeriod.
 */
package de.draveria.android.data.entity.dto.cart

import de.draveria.domain.entities.cart.DeliveryPeriod
import com.google.gson.annotations.SerializedName
import text.translate
import translation.AppTranslator

data class DeliveryPeriodDto(
    val pieces: String?,
    @SerializedName("delivery_period")
    val period: String?
) {

    /**
     * A null translate result for pieces or period gives null, which CartItemDto's list mapping
     * drops.
     */
    fun map(appTranslator: AppTranslator? = null): DeliveryPeriod? {
        return DeliveryPeriod(
            pieces.translate(appTranslator) ?: return null,
            period.translate(appTranslator) ?: return null
        )
    }
}
