/*
 * Serializable label strings for a bundle product selector: two select prefixes, a default and an
 * empty-selection text.
 */
package de.draveria.android.dragonfly.domain.entities.product

import kotlinx.serialization.Serializable

@Serializable
data class BundleProductSelectorTranslations(
    val mainSelectPrefix: String,
    val bundleSelectDefault: String,
    val bundleSelectEmptySelection: String,
    val bundleSelectPrefix: String,
) {
    companion object {

    }
}
