package de.draveria.android.data.entity.dto.product

import text.translate
import de.draveria.domain.entities.product.Overlay
import translation.AppTranslator

/**
 * @param title mandatory, otherwise the overlay cannot be mapped
 * @param shippingSubject mandatory, otherwise the overlay cannot be mapped
 * @param shippingDescription mandatory, otherwise the overlay cannot be mapped
 * @param logisticCostsSubject mandatory, otherwise the overlay cannot be mapped
 * @param logisticCostsDescription mandatory, otherwise the overlay cannot be mapped
 */
data class OverlayDto(
    val title: String?,
    val shippingSubject: String?,
    val shippingDescription: String?,
    val logisticCostsSubject: String?,
    val logisticCostsDescription: String?,
) {
    /**
     * Fields are translated in order and the first null result returns null. The remaining fields
     * are then never translated. The overlay is built only when all five resolve.
     */
    fun map(appTranslator: AppTranslator? = null): Overlay? {
        val resolvedTitle = translate(title, appTranslator) ?: return null
        val resolvedShippingSubject = translate(shippingSubject, appTranslator) ?: return null
        val resolvedShippingDescription =
            translate(shippingDescription, appTranslator) ?: return null
        val resolvedLogisticCostsSubject =
            translate(logisticCostsSubject, appTranslator) ?: return null
        val resolvedLogisticCostsDescription =
            translate(logisticCostsDescription, appTranslator) ?: return null

        return Overlay(
            resolvedTitle,
            resolvedShippingSubject,
            resolvedShippingDescription,
            resolvedLogisticCostsSubject,
            resolvedLogisticCostsDescription
        )
    }
}
