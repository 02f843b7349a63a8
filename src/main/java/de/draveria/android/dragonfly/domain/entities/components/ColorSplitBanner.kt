/*
 * A serializable homepage component for a banner that pairs optional headline, subline and
 * call-to-action text with a required background color, image, image alignment, events and
 * tracking label. Through @SerialName, kotlinx.serialization uses "color_split_banner" as the
 * class discriminator when it handles this class as a polymorphic HomepageComponent. The companion
 * holds two ready-made instances.
 */
package de.draveria.android.dragonfly.domain.entities.components

import de.draveria.android.dragonfly.domain.entities.common.AppImage
import de.draveria.android.dragonfly.domain.entities.common.Events
import de.draveria.android.dragonfly.domain.entities.common.Image
import de.draveria.android.dragonfly.domain.entities.common.TextStyle
import de.draveria.android.dragonfly.domain.entities.common.VerticalAlignment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so each one must appear in decoded input. The nullable text and
 * style fields can hold null, while the color, image, alignment, events and tracking label cannot.
 * The colors are kept as strings, such as "#FF000000" and "#C1C9D1".
 */
@Serializable
@SerialName("color_split_banner")
data class ColorSplitBanner(
    val type: String,
    val headline: String?,
    val headlineStyle: TextStyle?,
    val subline: String?,
    val sublineStyle: TextStyle?,
    val ctaText: String?,
    val textColor: String?,
    val backgroundColor: String,
    val image: AppImage,
    val imageAlignment: VerticalAlignment,
    val events: Events,
    val trackingLabel: String,
): HomepageComponent {
    /**
     * Both instances share the same texts, styles, events and tracking label.
     */
    companion object {
        /**
         * This instance pairs VerticalAlignment.TOP with one text color, background and image URL.
         */
        val example = ColorSplitBanner(
            type = "color_split_banner",
            headline = "KINDERZIMMER",
            headlineStyle = TextStyle.DISPLAY01,
            subline = "Designs von Hoppekids & mehr Top-Marken",
            sublineStyle = TextStyle.HEADLINE03,
            ctaText = "Jetzt entdecken",
            textColor = "#FF000000",
            backgroundColor = "#C1C9D1",
            image = AppImage(
                Image(
                    url = "https://i0.wp.com/www.printmag.com/wp-content/uploads/2021/02/4cbe8d_f1ed2800a49649848102c68fc5a66e53mv2.gif?fit=476%2C280&ssl=1",
                    width = 100,
                    height = 100,
                )
            ),
            imageAlignment = VerticalAlignment.TOP,
            events = Events(listOf()),
            trackingLabel = "ColorSplitBanner"
        )
        /**
         * This instance differs from example only in text color, background color, image URL and
         * VerticalAlignment.BOTTOM.
         */
        val example2 = ColorSplitBanner(
            type = "color_split_banner",
            headline = "KINDERZIMMER",
            headlineStyle = TextStyle.DISPLAY01,
            subline = "Designs von Hoppekids & mehr Top-Marken",
            sublineStyle = TextStyle.HEADLINE03,
            ctaText = "Jetzt entdecken",
            textColor = "#FFFFFFFF",
            backgroundColor = "#42A775",
            image = AppImage(
                Image(
                    url = "https://static.shop.example/image/upload/f_webp/v1/cms/OCMs/Homepage%20Banner/2023/CW49/HB2_KW49_mobile_ALL.jpg",
                    width = 100,
                    height = 100,
                )
            ),
            imageAlignment = VerticalAlignment.BOTTOM,
            events = Events(listOf()),
            trackingLabel = "ColorSplitBanner"
        )
    }
}
