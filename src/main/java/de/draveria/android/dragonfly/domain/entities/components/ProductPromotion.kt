/*
 * Describes a homepage component that pairs one image with a list of product cells. It can also
 * carry an optional topline, headline, headline logo and call-to-action text, and it always
 * carries a tracking label and events. The class is serializable with kotlinx.serialization, and
 * its companion supplies two fixed sample instances.
 */
package de.draveria.android.dragonfly.domain.entities.components

import de.draveria.android.dragonfly.domain.entities.common.AppImage
import de.draveria.android.dragonfly.domain.entities.common.Events
import de.draveria.android.dragonfly.domain.entities.common.Image
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the name product_promotion, which kotlinx.serialization uses as the
 * discriminator value when the class is handled polymorphically. When decoding, type, image,
 * items, trackingLabel and events must be present; the nullable fields fall back to null when
 * absent.
 */
@Serializable
@SerialName("product_promotion")
data class ProductPromotion(
    val type: String,
    val topline: String? = null,
    val headline: String? = null,
    val headlineLogo: Image? = null,
    val ctaText: String? = null,
    val image: AppImage,
    val items: List<ProductCell>,
    val trackingLabel: String,
    val events: Events
) : HomepageComponent {
    companion object {
        /**
         * Sample with a text headline and no headline logo; type is empty, it has four product
         * cells and events holds an empty list.
         */
        val example = ProductPromotion(
            type = "",
            topline = "Our favourites from",
            headline = "The last Sofia launch",
            headlineLogo = null,
            ctaText = "Alle Produkte Ansehen",
            image = AppImage(
                Image(
                    "https://cdn.shop.example/image/upload/f_auto/t_default.gif_43/v1706011000/club/de/campaign/DEYAMA21/gif_43",
                    width = 300,
                    height = 400
                )
            ),
            items = listOf(
                ProductCell.example1,
                ProductCell.example2,
                ProductCell.example3,
                ProductCell.example4
            ),
            trackingLabel = "Image plus products",
            events = Events(emptyList())
        )
        /**
         * Same as example, except that headline is null and headlineLogo is set, giving the other
         * headline variant.
         */
        val exampleNoHeadline = ProductPromotion(
            type = "",
            topline = "Our favourites from",
            headline = null,
            headlineLogo = Image(
                "https://images.ctfassets.net/SPACE_ID/ASSET_ID/ASSET_HASH/Banner_Collection.jpg",
                width = 300,
                height = 400
            ),
            ctaText = "Alle Produkte Ansehen",
            image = AppImage(
                Image(
                    "https://static.store.example/image/upload/c_pad,w_600,h_800/v1/simple/46/1302/2061511.jpg",
                    width = 300,
                    height = 400
                )
            ),
            items = listOf(
                ProductCell.example1,
                ProductCell.example2,
                ProductCell.example3,
                ProductCell.example4
            ),
            trackingLabel = "Image plus products",
            events = Events(emptyList())
        )
    }
}
