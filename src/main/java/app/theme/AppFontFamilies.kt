package app.theme

import S0.d_2
import androidx.compose.ui.text.font.h_2
import androidx.compose.ui.text.font.m_2
import androidx.compose.ui.text.font.p_2
import app.resources.R

object AppFontFamilies {
    private val weights = p_2.c
    private val styles = m_2.b
    private val firstWeight = weights.d()
    private val secondWeight = weights.b()
    private val firstStyle = styles.b()
    private val secondStyle = styles.a()

    // Each font: resource, weight, style, loading strategy, then the mask of parameters left at their defaults
    val headlineFontFamily = d_2.a(
        h_2.b(R.font.headline_first_weight_first_style, firstWeight, firstStyle, 0, 8, null),
        h_2.b(R.font.headline_first_weight_second_style, firstWeight, secondStyle, 0, 8, null),
        h_2.b(R.font.headline_second_weight_first_style, secondWeight, firstStyle, 0, 8, null),
        h_2.b(R.font.headline_second_weight_second_style, secondWeight, secondStyle, 0, 8, null)
    )

    /**
     * Mask 8 sets only the loading-strategy bit. The 0 in that slot is replaced by its default,
     * while weight and style are used as given.
     */
    val displayFontFamily = d_2.a(
        h_2.b(R.font.display_first_weight_first_style, firstWeight, firstStyle, 0, 8, null),
        h_2.b(R.font.display_first_weight_second_style, firstWeight, secondStyle, 0, 8, null),
        h_2.b(R.font.display_second_weight_first_style, secondWeight, firstStyle, 0, 8, null),
        h_2.b(R.font.display_second_weight_second_style, secondWeight, secondStyle, 0, 8, null)
    )

    /**
     * Mask 10 is 2 + 8, so weight and loading strategy take their defaults and the null weight is
     * never used.
     */
    val captionFontFamily = d_2.a(
        h_2.b(R.font.caption_first_style, null, firstStyle, 0, 10, null),
        h_2.b(R.font.caption_second_style, null, secondStyle, 0, 10, null)
    )

    val subtitleFontFamily = d_2.a(
        h_2.b(R.font.subtitle_first_style, null, firstStyle, 0, 10, null),
        h_2.b(R.font.subtitle_second_style, null, secondStyle, 0, 10, null)
    )

    val paragraphFontFamily = d_2.a(
        h_2.b(R.font.paragraph, null, 0, 0, 14, null)
    )

}
