/*
 * Holds a serializable homepage component: an optional headline, a tracking label and an ordered
 * list of items, each with a title, image, events, its own tracking label and an optional tint
 * flag. Companion objects supply fixed sample instances.
 */
package de.draveria.android.dragonfly.domain.entities.components

import de.draveria.android.dragonfly.domain.entities.common.AppImage
import de.draveria.android.dragonfly.domain.entities.common.Events
import de.draveria.android.dragonfly.domain.entities.common.Image
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In polymorphic decoding, "category_slider" is the type discriminator value that selects this
 * class.
 */
@Serializable
@SerialName("category_slider")
data class SliderCategory(
    val headline: String?,

    val trackingLabel: String,

    val items: List<Item>,
) : HomepageComponent {
    companion object {
        /**
         * Four items alternating the two item samples, so the same item may appear more than once.
         */
        val example = SliderCategory(
            "Kategorien",
            "Kategorien",
            listOf(Item.example1, Item.example2, Item.example1, Item.example2)
        )
    }

    /**
     * When tint is absent from the input it defaults to false, but an explicit null is kept as
     * null.
     */
    @Serializable
    data class Item(
        val title: String,

        val image: AppImage,

        val events: Events,

        val trackingLabel: String,

        val tint: Boolean? = false
    ) {
        companion object {
            val example1 = Item(
                "Weihnachten",
                AppImage(Image("https://cdn.example/hjjyw06csfy9/3o27mBc9pYkCsD13J6ss08/2fceb0e019b23bde5c022007c86ad693/CATbubble_Xmas.jpg?w=144&fm=webp&q=90", 144, 90)),
                Events(emptyList()),
                "Weihnachten",
            )
            val example2 = Item(
                "Möbel",
                AppImage(Image("https://cdn.example/hjjyw06csfy9/4SqAksnYWXT19WinyC4SZ8/d332dac5315035a8f6f7291b0ec26b47/CATbubble_Furniture.png?w=144&fm=webp&q=90", 144, 90)),
                Events(emptyList()),
                "Möbel",
            )
        }
    }
}
