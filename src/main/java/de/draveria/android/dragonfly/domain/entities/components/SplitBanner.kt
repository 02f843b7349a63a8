/*
 * Models a homepage banner made of several items for kotlinx.serialization. Each item carries
 * optional text colour, headline, style and call-to-action text, plus a tint flag, an image,
 * events and a tracking label. Both classes keep a ready-made example in a companion object, and
 * the component example builds its second item from the item example.
 */
package de.draveria.android.dragonfly.domain.entities.components

import de.draveria.android.dragonfly.domain.entities.common.AppImage
import de.draveria.android.dragonfly.domain.entities.common.Events
import de.draveria.android.dragonfly.domain.entities.common.Image
import de.draveria.android.dragonfly.domain.entities.common.TextStyle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This serial name identifies the class when it is encoded or decoded as a HomepageComponent
 * subtype.
 */
@SerialName("split_banner")
@Serializable
public data class SplitBanner(
    val type: String,
    val items: List<Item>,
) : HomepageComponent {
    @Serializable
    public data class Item(
        val textColor: String?,
        val headline: String?,
        val headlineStyle: TextStyle?,
        val ctaText: String?,
        val tint: Boolean,
        val image: AppImage,
        val events: Events,
        val trackingLabel: String,
    ) {
        public companion object {
            /**
             * The fixed sample has white text, tint on, only a phone image and an empty event
             * list.
             */
            public val example: Item = Item(
                textColor = "#FFFFFFFF",
                headline = "Wohnzimmer in Herbsttönen",
                headlineStyle = TextStyle.HEADLINE01,
                ctaText = "Jetzt entdecken",
                tint = true,
                image = AppImage(
                    phone = Image(
                        "https://static.shop.example/image/upload/f_webp/v1/cms/OCMs/Homepage%20Banner/2023/CW49/HB2_KW49_mobile_ALL.jpg",
                        1340,
                        1788
                    )
                ),
                events = Events(emptyList()),
                trackingLabel = "SplitBanner_Dinner"
            )
        }
    }

    public companion object {
        /**
         * The second item comes from a copy, so only colour, headline, tint and phone image
         * change. It keeps the first item's call-to-action text and its tracking label
         * "SplitBanner_Dinner".
         */
        public val example: SplitBanner = SplitBanner(
            type = "split_banner",
            items = listOf(
                Item.example,
                Item.example.copy(
                    textColor = "#FF000000",
                    headline = "Second split banner",
                    tint = false,
                    image = Item.example.image.copy(phone = Image.exampleHorizontalImage2)
                )
            )
        )
    }
}
