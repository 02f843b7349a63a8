/*
 * Models a homepage as an ordered list of components that kotlinx serialization can encode and
 * decode. The companion holds two ready-made instances: one empty, and one that uses each of the
 * six imported component types through their example values.
 */
package de.draveria.android.dragonfly.domain.entities.home

import de.draveria.android.dragonfly.domain.entities.components.ColorSplitBanner
import de.draveria.android.dragonfly.domain.entities.components.HeroBanner
import de.draveria.android.dragonfly.domain.entities.components.HomepageComponent
import de.draveria.android.dragonfly.domain.entities.components.ProductPromotion
import de.draveria.android.dragonfly.domain.entities.components.SliderCategory
import de.draveria.android.dragonfly.domain.entities.components.SplitBanner
import de.draveria.android.dragonfly.domain.entities.components.TextBanner
import kotlinx.serialization.Serializable

/**
 * The generated serializer also needs a serializer for HomepageComponent, because it encodes the
 * list one element at a time.
 */
@Serializable
data class Homepage(
    val components: List<HomepageComponent>
) {
    companion object {
        /**
         * Holds no components, for the case where there is nothing to show.
         */
        val homepageEmptyExample = Homepage(emptyList())

        /**
         * Twelve entries in a fixed order. TextBanner appears five times, each with a different
         * field left out, and ColorSplitBanner appears twice.
         */
        val homepageExample = Homepage(
            listOf(
                HeroBanner.example,
                SliderCategory.example,
                TextBanner.example,
                SplitBanner.example,
                TextBanner.exampleNoTopLine,
                TextBanner.exampleNoHeadline,
                ProductPromotion.example,
                TextBanner.exampleNoCta,
                ProductPromotion.exampleNoHeadline,
                ColorSplitBanner.example,
                TextBanner.exampleNoContent,
                ColorSplitBanner.example2
            )
        )
    }
}
