/*
 * Defines a serializable wishlist product entry and a fixed set of sample instances. Each entry
 * holds variant identity, display text, an image, prices, stock state, flags and tracking data,
 * and is a WishlistComponent. The companion builds its samples from other entities' examples, and
 * example5 is derived by copying example3.
 */
package de.draveria.android.dragonfly.domain.entities.components

import de.draveria.android.dragonfly.domain.entities.common.AppImage
import de.draveria.android.dragonfly.domain.entities.common.Events
import de.draveria.android.dragonfly.domain.entities.common.Image
import de.draveria.android.dragonfly.domain.entities.eel.EnergyEfficiency
import de.draveria.android.dragonfly.domain.entities.product.Brand
import de.draveria.android.dragonfly.domain.entities.product.Price
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName gives the discriminator value written when this type is serialized through a
 * polymorphic base. None of the properties has a default, so every key, including the nullable
 * ones, must be present in decoded input unless the Json configuration relaxes that. Brand is kept
 * as a plain title string rather than a Brand.
 */
@Serializable
@SerialName("product_wishlist_item")
data class ProductWishlistItem(
    val variantId: String,
    val title: String,
    val sku: String,
    val image: AppImage,
    val brand: String?,
    val price: Price,
    val originalPrice: Price?,
    val omnibusPrice: Price?,
    val size: String,
    val hasStock: Boolean,
    val showBackInRenreZo: Boolean?,
    val energyEfficiency: EnergyEfficiency?,
    val events: Events,
    val trackingLabel: String
) : WishlistComponent {

    /**
     * All samples share Image.example1, EnergyEfficiency.example, an empty Events list and an
     * empty trackingLabel, and none sets originalPrice or omnibusPrice. They differ in variantId,
     * sku, brand, price, size and stock.
     */
    companion object {
        /**
         * This is the only sample with hasStock true, and the only one using
         * Price.exampleOriginalPrice.
         */
        val example1 = ProductWishlistItem(
            variantId = "45308238594299",
            title = "Nachfüller Wild Fig & Orange Blossom für Diffuser, 200 ml",
            sku = "PA130WWATMXVDE",
            image = AppImage(Image.example1),
            brand = Brand.example1.title,
            price = Price.exampleOriginalPrice,
            originalPrice = null,
            omnibusPrice = null,
            size = "Ø 11 cm, H 10 cm",
            hasStock = true,
            showBackInRenreZo = true,
            energyEfficiency = EnergyEfficiency.example,
            events = Events(emptyList()),
            trackingLabel = ""
        )
        /**
         * Like example3, this uses the sale price and is out of stock, but its brand comes from
         * Brand.example1 and its size differs.
         */
        val example2 = ProductWishlistItem(
            variantId = "45308238594298",
            title = "4-Docht-Duftkerze Parks Original, H 15 cm",
            sku = "PA130WWATMW4DE",
            image = AppImage(Image.example1),
            brand = Brand.example1.title,
            price = Price.exampleSalePrice,
            originalPrice = null,
            omnibusPrice = null,
            size = "Ø 13 cm, H 13 cm",
            hasStock = false,
            showBackInRenreZo = true,
            energyEfficiency = EnergyEfficiency.example,
            events = Events(emptyList()),
            trackingLabel = ""
        )
        val example3 = ProductWishlistItem(
            variantId = "45308238594297",
            title = "3-Docht-Duftkerze Plain Classic in versilberter Dose, Ø 17 cm",
            sku = "PA130WWATMY3DE",
            image = AppImage(Image.example1),
            brand = Brand.example2.title,
            price = Price.exampleSalePrice,
            originalPrice = null,
            omnibusPrice = null,
            size = "Ø 11 cm, H 10 cm",
            hasStock = false,
            showBackInRenreZo = true,
            energyEfficiency = EnergyEfficiency.example,
            events = Events(emptyList()),
            trackingLabel = ""
        )
        /**
         * This is the only sample using Brand.example3 and Price.exampleWithPrefix.
         */
        val example4 = ProductWishlistItem(
            variantId = "45308238594296",
            title = "Handgefertigtes Windlicht Sonam",
            sku = "LA420WWCJPCODE",
            image = AppImage(Image.example1),
            brand = Brand.example3.title,
            price = Price.exampleWithPrefix,
            originalPrice = null,
            omnibusPrice = null,
            size = "Ø 21 cm, H 10 cm",
            hasStock = false,
            showBackInRenreZo = true,
            energyEfficiency = EnergyEfficiency.example,
            events = Events(emptyList()),
            trackingLabel = ""
        )
        /**
         * The copy keeps example3's brand, sale price, size and out-of-stock state, and replaces
         * only variantId, title and sku. This keeps all five variantIds distinct.
         */
        val example5 = example3.copy(variantId = "45308238594295", title = "Duftkerze", sku = "PA130WWATMYHQE")
    }
}
