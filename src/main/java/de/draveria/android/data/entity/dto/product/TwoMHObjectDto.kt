/*
 * Maps a TwoMHObject payload and its optional overlay to the domain model, passing the same
 * translator down to the overlay.
 */
package de.draveria.android.data.entity.dto.product

import de.draveria.domain.entities.product.TwoMHObject
import text.translate
import translation.AppTranslator

data class TwoMHObjectDto(
    val id: Int?,
    val price: Float?,
    val priceFormatted: String?,
    val label: String?,
    val overlay: OverlayDto?,
    val shipmentCostFormatted: String?
) {
    /**
     * Every field except overlay is required, and a null in any of them makes the result null.
     * This includes a label that translates to null. A missing overlay simply stays null.
     */
    fun map(appTranslator: AppTranslator? = null): TwoMHObject? {
        return TwoMHObject(
            id = id ?: return null,
            price = price ?: return null,
            priceFormatted = priceFormatted ?: return null,
            label = label.translate(appTranslator) ?: return null,
            shipmentCostFormatted = shipmentCostFormatted ?: return null,
            overlay = overlay?.map(appTranslator)
        )
    }
}
