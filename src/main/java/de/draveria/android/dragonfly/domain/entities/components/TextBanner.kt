/*
 * Describes a homepage banner as a serializable data class that implements HomepageComponent, with
 * optional topline, headline and call-to-action text over a background colour. Colours are carried
 * as hex strings and alignment as a HorizontalAlignment value. The companion object holds fixed
 * sample instances: one with all text set, and others that each leave out one or all of the
 * optional texts.
 */
package de.draveria.android.dragonfly.domain.entities.components

import de.draveria.android.dragonfly.domain.entities.common.Events
import de.draveria.android.dragonfly.domain.entities.common.HorizontalAlignment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is the type tag kotlinx.serialization uses for this class when it is encoded or
 * decoded polymorphically, so it must match the tag in incoming data.
 */
@SerialName("text_banner")
@Serializable
data class TextBanner(
    val type: String,
    val topline: String? = null,
    val headline: String? = null,
    val ctaText: String? = null,
    val textColor: String? = null,
    val horizontalTextAlignment: HorizontalAlignment,
    val backgroundColor: String,
    val events: Events,
    val trackingLabel: String
) : HomepageComponent {

    companion object {

        /**
         * The samples vary the alignment, the colours and which optional texts are null, and they
         * use both six- and eight-digit hex colour forms.
         */
        val example = TextBanner(
            type = "",
            topline = "Looking for a deal? ",
            headline = "Check out our Club-Sales for up to __80% discounts__",
            ctaText = "Jetzt entdecken",
            textColor = "#1D1D1F",
            horizontalTextAlignment = HorizontalAlignment.LEFT,
            backgroundColor = "#DEDBD4",
            events = Events(emptyList()),
            trackingLabel = "TextBanner"
        )

        val exampleNoTopLine = TextBanner(
            type = "",
            topline = null,
            headline = "Check out our Club-Sales for up to __80% discounts__",
            ctaText = "Jetzt entdecken",
            textColor = "#FFFFFFFF",
            horizontalTextAlignment = HorizontalAlignment.RIGHT,
            backgroundColor = "#465854",
            events = Events(emptyList()),
            trackingLabel = "TextBanner"
        )

        val exampleNoHeadline = TextBanner(
            type = "",
            topline = "Looking for a deal? ",
            headline = null,
            ctaText = "Jetzt entdecken",
            textColor = "#1D1D1F",
            horizontalTextAlignment = HorizontalAlignment.CENTER,
            backgroundColor = "#42A775",
            events = Events(emptyList()),
            trackingLabel = "TextBanner"
        )

        val exampleNoCta = TextBanner(
            type = "",
            topline = "Looking for a deal? ",
            headline = "Check out our Club-Sales for up to __80% discounts__",
            ctaText = null,
            textColor = "#FFFFFFFF",
            horizontalTextAlignment = HorizontalAlignment.CENTER,
            backgroundColor = "#465854",
            events = Events(emptyList()),
            trackingLabel = "TextBanner"
        )

        val exampleNoContent = TextBanner(
            type = "",
            topline = null,
            headline = null,
            ctaText = null,
            textColor = "#1D1D1F",
            horizontalTextAlignment = HorizontalAlignment.LEFT,
            backgroundColor = "#DEDBD4",
            events = Events(emptyList()),
            trackingLabel = "TextBanner"
        )
    }
}
