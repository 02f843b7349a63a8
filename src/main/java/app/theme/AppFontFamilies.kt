/*
 * Builds five Compose font families from bundled font resources, each a set of Font entries keyed
 * by weight and style so text rendering can pick the matching file. Headline and display cover two
 * weights in two styles each, caption and subtitle vary only the style, and paragraph has a single
 * font. The private aliases fix which weight and style the first and second slots in the resource
 * names mean.
 */
package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.resources.R

object AppFontFamilies {
    /**
     * Aliases for the companion objects so the slot values below read as plain assignments.
     */
    private val weights = FontWeight.Companion
    private val styles = FontStyle.Companion
    /**
     * These four values define the first/second naming used by the resources: first weight is Bold
     * and second is Normal, first style is Normal and second is Italic.
     */
    private val firstWeight = weights.Bold
    private val secondWeight = weights.Normal
    private val firstStyle = styles.Normal
    private val secondStyle = styles.Italic

    // Each font: resource, weight and style; the loading strategy is the default
    val headlineFontFamily = FontFamily(
        Font(R.font.headline_first_weight_first_style, firstWeight, firstStyle),
        Font(R.font.headline_first_weight_second_style, firstWeight, secondStyle),
        Font(R.font.headline_second_weight_first_style, secondWeight, firstStyle),
        Font(R.font.headline_second_weight_second_style, secondWeight, secondStyle)
    )

    /**
     * Same four weight and style pairs as the headline family, each backed by its own display
     * resource.
     */
    val displayFontFamily = FontFamily(
        Font(R.font.display_first_weight_first_style, firstWeight, firstStyle),
        Font(R.font.display_first_weight_second_style, firstWeight, secondStyle),
        Font(R.font.display_second_weight_first_style, secondWeight, firstStyle),
        Font(R.font.display_second_weight_second_style, secondWeight, secondStyle)
    )

    /**
     * Only the style is given; the weight takes its default.
     */
    val captionFontFamily = FontFamily(
        Font(R.font.caption_first_style, style = firstStyle),
        Font(R.font.caption_second_style, style = secondStyle)
    )

    /**
     * Same pattern as the caption family: two styles at the default weight.
     */
    val subtitleFontFamily = FontFamily(
        Font(R.font.subtitle_first_style, style = firstStyle),
        Font(R.font.subtitle_second_style, style = secondStyle)
    )

    /**
     * A single font with default weight and style, so Compose resolves every requested weight or
     * style to this one file.
     */
    val paragraphFontFamily = FontFamily(
        Font(R.font.paragraph)
    )

}
