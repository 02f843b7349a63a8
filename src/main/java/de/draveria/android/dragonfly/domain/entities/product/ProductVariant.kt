/*
 * Holds one purchasable product variant as an immutable value, with its prices, stock flag, media,
 * delivery details and lists of color and size variants, and can be serialized with
 * kotlinx.serialization.
 */
package de.draveria.android.dragonfly.domain.entities.product

import de.draveria.android.dragonfly.domain.entities.common.MultiResolutionImage
import de.draveria.android.dragonfly.domain.entities.common.Video
import de.draveria.android.dragonfly.domain.entities.components.ListItem
import de.draveria.android.dragonfly.domain.entities.eel.EnergyEfficiency
import kotlinx.serialization.Serializable

/**
 * The kotlinx.serialization plugin generates a serializer from this annotation, so every property
 * type, including Price and the nested lists, must itself be serializable for the class to
 * compile.
 */
@Serializable
data class ProductVariant(
    val variantId: String,
    val sku: String,
    val title: String,
    val brand: Brand?,
    val images: List<MultiResolutionImage>,
    val video: Video?,
    val price: Price,
    val originalPrice: Price?,
    val omnibusPrice: Price?,
    val colorName: String,
    val size: String,
    val hasStock: Boolean,
    val showBackInRenreZo: Boolean,
    val energyEfficiency: EnergyEfficiency?,
    val colorVariants: List<ColorVariant>,
    val sizeVariants: List<SizeVariant>,
    val arModel: XrModel?,
    val bundleProducts: BundleProductsData?,
    val details: List<ListItem>,
    val deliveryInformation: DeliveryInformation,
) {
    /**
     * The empty companion object is where the generated serializer() is placed, and it gives a
     * target for extension functions declared on ProductVariant.Companion.
     */
    companion object
}
