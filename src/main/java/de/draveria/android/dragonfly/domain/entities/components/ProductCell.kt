/*
 * Describes one product tile for a product listing as a serializable value that carries
 * identifiers, title, optional brand, an image, a current price with optional comparison prices,
 * optional energy efficiency, events and a tracking label. It takes part in the listing as a
 * PlpComponent, and its companion object provides fixed sample instances built from the Price
 * example values.
 */
package de.draveria.android.dragonfly.domain.entities.components

import de.draveria.android.dragonfly.domain.entities.common.AppImage
import de.draveria.android.dragonfly.domain.entities.common.Events
import de.draveria.android.dragonfly.domain.entities.common.Image
import de.draveria.android.dragonfly.domain.entities.eel.EnergyEfficiency
import de.draveria.android.dragonfly.domain.entities.product.Price

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "product_cell" becomes the type discriminator when the cell is serialized
 * polymorphically, so renaming it stops existing payloads from matching. Fields without defaults
 * (variantId, title, sku, image, price, events, trackingLabel) must be present when decoding, or
 * decoding fails. The nullable fields with defaults may be absent and then become null.
 */
@Serializable
@SerialName("product_cell")
data class ProductCell(
    val variantId: String,
    val title: String,
    val sku: String,
    val brand: String? = null,
    val image: AppImage,
    val price: Price,
    val originalPrice: Price? = null,
    val omnibusPrice: Price? = null,
    val energyEfficiency: EnergyEfficiency? = null,
    val events: Events,
    val trackingLabel: String
) : PlpComponent {
    /**
     * These are constant samples with hard-coded values. Nothing here fetches or validates them.
     */
    companion object {
        /**
         * Only example1 pairs a sale price with an original price, so it is the only one of
         * example1 to example4 that shows a discount.
         */
        val example1 = ProductCell(
            variantId = "1",
            title = "Weihnachtsbaum-Dekokissen Ziva aus Samt",
            sku = "XGH1212JH",
            brand = "Home Collection",
            image = AppImage(Image("https://images.shop.example/image/upload/c_pad,w_600,h_800/v1/simple/75/7891/1944386.jpg", 300, 400)),
            price = Price.exampleSalePrice,
            originalPrice = Price.exampleOriginalPrice,
            events = Events(emptyList()),
            trackingLabel = "product"
        )
        /**
         * Leaves originalPrice, omnibusPrice and energyEfficiency at their null defaults, so only
         * the single price applies. Like example1, example3 and example4, it uses variantId "1",
         * so these samples cannot be told apart by that field.
         */
        val example2 = ProductCell(
            variantId = "1",
            title = "Bestickte Kissenhülle Alora mit weihnachtlichem Motiv",
            sku = "XGH3212JH",
            brand = "Home Collection",
            image = AppImage(Image("https://images.shop.example/image/upload/c_pad,w_600,h_800/v1/simple/65/7891/1946927.jpg", 300, 400)),
            price = Price.exampleOriginalPrice,
            events = Events(emptyList()),
            trackingLabel = "product"
        )
        val example3 = ProductCell(
            variantId = "1",
            title = "Modulares Ecksofa Lennon",
            sku = "XGH4212JH",
            brand = "Home Collection",
            image = AppImage(Image("https://images.shop.example/image/upload/c_pad,w_600,h_800/v1/simple/49/7951/1992066.jpg", 300, 400)),
            price = Price.exampleOriginalPrice,
            events = Events(emptyList()),
            trackingLabel = "product"
        )
        val example4 = ProductCell(
            variantId = "1",
            title = "Tischlampe Gael mit kabelloser Ladefunktion",
            sku = "XGH6512JH",
            brand = "Home Collection",
            image = AppImage(Image("https://images.shop.example/image/upload/c_pad,w_600,h_800/v1/simple/07/0102/2058520.jpg", 300, 400)),
            price = Price.exampleOriginalPrice,
            events = Events(emptyList()),
            trackingLabel = "product"
        )
        /**
         * Sets brand to null explicitly and gives AppImage two Image values with the same URL and
         * 1200 by 1600 size. It also uses placeholder-style variantId and sku strings.
         */
        val plpExample = ProductCell(
            variantId = "variantId",
            title = "Boxspringbett Livia mit Stauraum",
            sku = "sku",
            brand = null,
            image = AppImage(
                Image(
                    "https://cdn.shopify.com/s/files/1/0742/7640/5565/products/1920013_c4d32493-9e65-40de-8d49-4f45c6cf4e3a.jpg?v=1696252090",
                    1200,
                    1600
                ),
                Image(
                    "https://cdn.shopify.com/s/files/1/0742/7640/5565/products/1920013_c4d32493-9e65-40de-8d49-4f45c6cf4e3a.jpg?v=1696252090",
                    1200,
                    1600
                )
            ),
            price = Price.exampleSalePrice,
            originalPrice = Price.exampleOriginalPrice,
            events = Events(emptyList()),
            trackingLabel = "boxspringbett-livia-in-creme-141467"
        )
    }
}
