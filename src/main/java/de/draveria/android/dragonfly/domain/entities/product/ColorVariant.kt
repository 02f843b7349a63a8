/*
 * Serializable color option of a product, keyed by a variant id, with its image and a stock flag.
 */
package de.draveria.android.dragonfly.domain.entities.product

import de.draveria.android.dragonfly.domain.entities.common.Image
import kotlinx.serialization.Serializable

@Serializable
data class ColorVariant(
    val variantId: String,
    val colorName: String,
    val image: Image,
    val hasStock: Boolean,
) {

    companion object {
        /**
         * Fixed shared sample instance, built once in the companion, whose hasStock is true.
         */
        val exampleColorVariant = ColorVariant(
            variantId = "variantId",
            colorName = "Jane Sample",
            image = Image("", 200, 200, null),
            hasStock = true
        )
    }
}
