/*
 * Holds the display data for one product as a serializable value, with six fixed sample instances
 * in the companion object. Prices are kept as preformatted strings that include the currency sign,
 * so nothing here computes or compares amounts. originalPrice may be null, and among the samples
 * only example2 sets it. The samples share one brand and the same two numeric arguments to Image.
 */
package de.draveria.android.dragonfly.domain.entities.campaign

import de.draveria.android.dragonfly.domain.entities.common.Image
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates a serializer from the constructor properties, so every property
 * type, Image included, must itself be serializable, and renaming a property changes its key in
 * the encoded form.
 */
@Serializable
data class ProductCellInformation(
    val sku: String,
    val name: String,
    val brand: String?,
    val price: String,
    val originalPrice: String?,
    val image: Image
) {
    /**
     * Each sample is built once, on first access to the companion, and the same instance is
     * returned on every later read.
     */
    companion object {
        val example1 = ProductCellInformation(
            sku = "XGH1212JH",
            name = "Weihnachtsbaum-Dekokissen Ziva aus Samt",
            brand = "Maison Nordlicht",
            price = "49,99€",
            originalPrice = null,
            image = Image(
                "https://static.shop.example/image/upload/c_pad,w_600,h_800/v1/simple/75/7891/1944386.jpg",
                300,
                400
            )
        )
        /**
         * The only sample with originalPrice set, pairing 12,99€ with 29,99€, so callers get one
         * case that carries two prices.
         */
        val example2 = ProductCellInformation(
            sku = "XGH3212JH",
            name = "Bestickte Kissenhülle Alora mit weihnachtlichem Motiv",
            brand = "Maison Nordlicht",
            price = "12,99€",
            originalPrice = "29,99€",
            image = Image(
                "https://static.shop.example/image/upload/c_pad,w_600,h_800/v1/simple/65/7891/1946927.jpg",
                300,
                400
            )
        )
        /**
         * Unlike most samples, this price has no decimal part, because prices are stored exactly
         * as written and never formatted here.
         */
        val example3 = ProductCellInformation(
            sku = "XGH4212JH",
            name = "Modulares Ecksofa Lennon",
            brand = "Maison Nordlicht",
            price = "2399€",
            originalPrice = null,
            image = Image(
                "https://static.shop.example/image/upload/c_pad,w_600,h_800/v1/simple/49/7951/1992066.jpg",
                300,
                400
            )
        )
        val example4 = ProductCellInformation(
            sku = "XGH6512JH",
            name = "Tischlampe Gael mit kabelloser Ladefunktion",
            brand = "Maison Nordlicht",
            price = "89€",
            originalPrice = null,
            image = Image(
                "https://static.shop.example/image/upload/c_pad,w_600,h_800/v1/simple/07/0102/2058520.jpg",
                300,
                400
            )
        )
        val example5 = ProductCellInformation(
            sku = "XGH4612JH",
            name = "Wärmflasche Cashmere",
            brand = "Maison Nordlicht",
            price = "79,99€",
            originalPrice = null,
            image = Image(
                "https://static.shop.example/image/upload/c_pad,w_600,h_800/v1/simple/33/2202/2064335.jpg",
                300,
                400
            )
        )
        val example6 = ProductCellInformation(
            sku = "XGH1762JH",
            name = "Handgemachte Porzellan-Tassen Aiko, 2er-Set",
            brand = "Maison Nordlicht",
            price = "24,99€",
            originalPrice = null,
            image = Image(
                "https://static.shop.example/image/upload/c_pad,w_600,h_800/v1/simple/46/1302/2061511.jpg",
                300,
                400
            )
        )
    }
}
