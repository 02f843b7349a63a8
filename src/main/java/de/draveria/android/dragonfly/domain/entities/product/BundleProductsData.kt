/*
 * Serializable bundle product list paired with the selector labels shown alongside it.
 */
package de.draveria.android.dragonfly.domain.entities.product

import kotlinx.serialization.Serializable

@Serializable
data class BundleProductsData(
    val products: List<BundleProduct>,
    val translations: BundleProductSelectorTranslations,
) {
    companion object {

    }
}
