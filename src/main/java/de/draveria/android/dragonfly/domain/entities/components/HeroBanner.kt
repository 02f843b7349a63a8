/*
 * Holds one homepage hero banner as an immutable, serializable value. It has optional topline,
 * headline, headline style and call-to-action text placed over an image, along with text colour,
 * alignment, a tint flag, a tracking label and events. As a case of the sealed HomepageComponent
 * it is encoded and decoded within that hierarchy.
 */
package de.draveria.android.dragonfly.domain.entities.components

import de.draveria.android.dragonfly.domain.entities.common.AppImage
import de.draveria.android.dragonfly.domain.entities.common.Events
import de.draveria.android.dragonfly.domain.entities.common.HorizontalAlignment
import de.draveria.android.dragonfly.domain.entities.common.Image
import de.draveria.android.dragonfly.domain.entities.common.TextStyle
import de.draveria.android.dragonfly.domain.entities.common.VerticalAlignment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "hero_banner" names this case in polymorphic HomepageComponent serialization; only the four
 * text-related properties may be null.
 */
@Serializable
@SerialName("hero_banner")
data class HeroBanner(
    val type: String,
    val topline: String?,
    val headline: String?,
    val headlineStyle: TextStyle?,
    val ctaText: String?,
    val textColor: String,
    val verticalTextAlignment: VerticalAlignment,
    val horizontalTextAlignment: HorizontalAlignment,
    val tint: Boolean,
    val image: AppImage,
    val trackingLabel: String,
    val events: Events
) : HomepageComponent {
    companion object {
        /**
         * Sample banner with identical topline and headline, right-aligned middle text, tint on
         * and no events.
         */
        val example = HeroBanner(
            type =  "hero_banner",
            topline = "Wohnzimmer in Herbsttönen",
            headline = "Wohnzimmer in Herbsttönen",
            headlineStyle = TextStyle.HEADLINE01,
            textColor = "#FFFFFFFF",
            ctaText = "Jetzt entdecken",
            verticalTextAlignment = VerticalAlignment.MIDDLE,
            horizontalTextAlignment = HorizontalAlignment.RIGHT,
            tint = true,
            image = AppImage(Image.exampleVerticalImage),
            trackingLabel = "MainBanner_Dinner",
            events = Events(listOf())
        )
    }
}
