/*
 * Holds a fixed catalogue of Compose TextStyle values for link button text, each built once as a
 * private val of this singleton and exposed through a lower-camel-case getter of the same name.
 * Styles differ only in font size, line height, font family from AppFontFamilies, and weight,
 * which is either W400/Normal or the custom FontWeight(450). Nothing changes after the object
 * initializes, so every read of a getter returns the same instance. A caller that needs a variant
 * should derive it with TextStyle.copy.
 */
package app.linkbutton

import androidx.compose.ui.text.TextStyle
import app.theme.AppFontFamilies
import androidx.compose.ui.text.font.FontWeight
import unit.TextUnits

object LinkButtonTypography {

    /**
     * Display styles share the headline family and W400, stepping 48, 44 and 28, each with a line
     * height 4 above the size, e.g. 48 over 52.
     */
    private val DisplayLarge: TextStyle = TextStyle(
        fontSize = TextUnits.of(48),
        lineHeight = TextUnits.of(52),
        fontFamily = AppFontFamilies.headlineFontFamily,
        fontWeight = FontWeight.W400,
    )

    private val DisplayMedium: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(44),
            lineHeight = TextUnits.of(48),
            fontFamily = AppFontFamilies.headlineFontFamily,
            fontWeight = FontWeight.W400,
        )

    private val DisplaySmall: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(28),
            lineHeight = TextUnits.of(32),
            fontFamily = AppFontFamilies.headlineFontFamily,
            fontWeight = FontWeight.W400,
        )

    /**
     * Headline styles reuse the display recipe at 36, 32 and 24 with 4 units of leading, so
     * HeadlineLarge sits between DisplayMedium and DisplaySmall.
     */
    private val HeadlineLarge: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(36),
            lineHeight = TextUnits.of(40),
            fontFamily = AppFontFamilies.headlineFontFamily,
            fontWeight = FontWeight.W400,
        )

    private val HeadlineMedium: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(32),
            lineHeight = TextUnits.of(36),
            fontFamily = AppFontFamilies.headlineFontFamily,
            fontWeight = FontWeight.W400,
        )

    private val HeadlineSmall: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(24),
            lineHeight = TextUnits.of(28),
            fontFamily = AppFontFamilies.headlineFontFamily,
            fontWeight = FontWeight.W400,
        )

    /**
     * TitleLarge keeps 4 units of leading (20 over 24), while TitleMedium drops to 2 (18 over 20);
     * both stay in the headline family.
     */
    private val TitleLarge: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(20),
            lineHeight = TextUnits.of(24),
            fontFamily = AppFontFamilies.headlineFontFamily,
            fontWeight = FontWeight.W400,
        )

    private val TitleMedium: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(18),
            lineHeight = TextUnits.of(20),
            fontFamily = AppFontFamilies.headlineFontFamily,
            fontWeight = FontWeight.W400,
        )

    /**
     * TitleSmall is one of only two styles in the subtitle family, set at 44 over 46 with 2 units
     * of leading.
     */
    private val TitleSmall: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(44),
            lineHeight = TextUnits.of(46),
            fontFamily = AppFontFamilies.subtitleFontFamily,
            fontWeight = FontWeight.W400,
        )

    /**
     * LabelLarge is the other subtitle-family style, using the same 2-unit leading at 28 over 30.
     */
    private val LabelLarge: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(28),
            lineHeight = TextUnits.of(30),
            fontFamily = AppFontFamilies.subtitleFontFamily,
            fontWeight = FontWeight.W400,
        )

    /**
     * Body styles and LabelMedium/LabelSmall use the caption family at W400. BodyLarge and
     * BodyMedium keep 2 units of leading (32 over 34, 24 over 26), but BodySmall widens to 4 (20
     * over 24).
     */
    private val BodyLarge: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(32),
            lineHeight = TextUnits.of(34),
            fontFamily = AppFontFamilies.captionFontFamily,
            fontWeight = FontWeight.W400,
        )

    private val BodyMedium: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(24),
            lineHeight = TextUnits.of(26),
            fontFamily = AppFontFamilies.captionFontFamily,
            fontWeight = FontWeight.W400,
        )

    private val BodySmall: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(20),
            lineHeight = TextUnits.of(24),
            fontFamily = AppFontFamilies.captionFontFamily,
            fontWeight = FontWeight.W400,
        )

    /**
     * LabelMedium matches TitleMedium's 18 over 20 metrics and differs only by family, caption
     * instead of headline.
     */
    private val LabelMedium: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(18),
            lineHeight = TextUnits.of(20),
            fontFamily = AppFontFamilies.captionFontFamily,
            fontWeight = FontWeight.W400,
        )

    /**
     * LabelSmall is the smallest W400 style, 14 over 18, giving 4 units of leading.
     */
    private val LabelSmall: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(14),
            lineHeight = TextUnits.of(18),
            fontFamily = AppFontFamilies.captionFontFamily,
            fontWeight = FontWeight.W400,
        )

    /**
     * Caption, Overline, the Subtitle styles and the plain buttons other than ButtonSmall use the
     * display family with FontWeight.Normal. Leading is 6 units, e.g. 12 over 18, except ButtonLarge
     * at 8 (16 over 24).
     */
    private val Caption: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(12),
            lineHeight = TextUnits.of(18),
            fontFamily = AppFontFamilies.displayFontFamily,
            fontWeight = FontWeight.Normal,
        )

    /**
     * Emphasized variants of Caption and Overline keep their plain counterpart's family and
     * metrics and change only the weight to 450. That weight falls between Normal (400) and Medium
     * (500); Compose accepts weights from 1 to 1000.
     */
    private val CaptionEmphasized: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(12),
            lineHeight = TextUnits.of(18),
            fontFamily = AppFontFamilies.displayFontFamily,
            fontWeight = FontWeight(450),
        )

    /**
     * Overline is the smallest style overall at 10 over 16.
     */
    private val Overline: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(10),
            lineHeight = TextUnits.of(16),
            fontFamily = AppFontFamilies.displayFontFamily,
            fontWeight = FontWeight.Normal,
        )

    private val OverlineEmphasized: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(10),
            lineHeight = TextUnits.of(16),
            fontFamily = AppFontFamilies.displayFontFamily,
            fontWeight = FontWeight(450),
        )

    /**
     * SubtitleEmphasized uses the paragraph family at 16 over 20, so unlike the other emphasized
     * styles it is not a heavier copy of a plain style.
     */
    private val SubtitleEmphasized: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(16),
            lineHeight = TextUnits.of(20),
            fontFamily = AppFontFamilies.paragraphFontFamily,
            fontWeight = FontWeight(450),
        )

    /**
     * ButtonSmall is the only plain-named button at weight 450 and in the paragraph family, at 12
     * over 16. Changing it does not affect ButtonSmallEmphasized, which is 14 over 20 in the
     * display family.
     */
    private val ButtonSmall: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(12),
            lineHeight = TextUnits.of(16),
            fontFamily = AppFontFamilies.paragraphFontFamily,
            fontWeight = FontWeight(450),
        )

    /**
     * SubtitleLarge shares 22 over 28 with ButtonXLargeEmphasized, and the two differ only in
     * weight, so a size change to one is not mirrored in the other.
     */
    private val SubtitleLarge: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(22),
            lineHeight = TextUnits.of(28),
            fontFamily = AppFontFamilies.displayFontFamily,
            fontWeight = FontWeight.Normal,
        )

    private val SubtitleSmall: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(18),
            lineHeight = TextUnits.of(24),
            fontFamily = AppFontFamilies.displayFontFamily,
            fontWeight = FontWeight.Normal,
        )

    /**
     * ButtonLarge at 16 over 24 has the same metrics as ButtonMediumEmphasized, and ButtonMedium
     * at 14 over 20 matches ButtonSmallEmphasized. Each emphasized button is therefore one size
     * step above the plain button of the same name.
     */
    private val ButtonLarge: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(16),
            lineHeight = TextUnits.of(24),
            fontFamily = AppFontFamilies.displayFontFamily,
            fontWeight = FontWeight.Normal,
        )

    private val ButtonMedium: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(14),
            lineHeight = TextUnits.of(20),
            fontFamily = AppFontFamilies.displayFontFamily,
            fontWeight = FontWeight.Normal,
        )

    /**
     * ButtonXLargeEmphasized is the largest button style and has no plain counterpart.
     */
    private val ButtonXLargeEmphasized: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(22),
            lineHeight = TextUnits.of(28),
            fontFamily = AppFontFamilies.displayFontFamily,
            fontWeight = FontWeight(450),
        )

    /**
     * ButtonLargeEmphasized at 18 over 24 keeps ButtonLarge's line height but is 2 units larger.
     */
    private val ButtonLargeEmphasized: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(18),
            lineHeight = TextUnits.of(24),
            fontFamily = AppFontFamilies.displayFontFamily,
            fontWeight = FontWeight(450),
        )

    private val ButtonMediumEmphasized: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(16),
            lineHeight = TextUnits.of(24),
            fontFamily = AppFontFamilies.displayFontFamily,
            fontWeight = FontWeight(450),
        )

    private val ButtonSmallEmphasized: TextStyle =
        TextStyle(
            fontSize = TextUnits.of(14),
            lineHeight = TextUnits.of(20),
            fontFamily = AppFontFamilies.displayFontFamily,
            fontWeight = FontWeight(450),
        )

    /**
     * Each public property is a getter with no backing field that returns its private val, so
     * every read yields the same TextStyle instance. Editing a private style changes what every
     * caller of its getter receives.
     */
    val subtitleLarge: TextStyle get() = SubtitleLarge

    val buttonLargeEmphasized: TextStyle get() = ButtonLargeEmphasized

    val subtitleSmall: TextStyle get() = SubtitleSmall

    val captionEmphasized: TextStyle get() = CaptionEmphasized

    val caption: TextStyle get() = Caption

    val overlineEmphasized: TextStyle get() = OverlineEmphasized

    val overline: TextStyle get() = Overline

    val subtitleEmphasized: TextStyle get() = SubtitleEmphasized

    val buttonSmall: TextStyle get() = ButtonSmall

    val bodyLarge: TextStyle get() = BodyLarge

    val titleSmall: TextStyle get() = TitleSmall

    val bodyMedium: TextStyle get() = BodyMedium

    val labelLarge: TextStyle get() = LabelLarge

    val bodySmall: TextStyle get() = BodySmall

    val labelMedium: TextStyle get() = LabelMedium

    val labelSmall: TextStyle get() = LabelSmall

    val headlineLarge: TextStyle get() = HeadlineLarge

    val displayLarge: TextStyle get() = DisplayLarge

    val headlineMedium: TextStyle get() = HeadlineMedium
    val displayMedium: TextStyle get() = DisplayMedium

    val headlineSmall: TextStyle get() = HeadlineSmall

    val displaySmall: TextStyle get() = DisplaySmall

    val titleLarge: TextStyle get() = TitleLarge

    val titleMedium: TextStyle get() = TitleMedium

    val buttonMediumEmphasized: TextStyle get() = ButtonMediumEmphasized

    val buttonLarge: TextStyle get() = ButtonLarge

    val buttonSmallEmphasized: TextStyle get() = ButtonSmallEmphasized

    val buttonMedium: TextStyle get() = ButtonMedium

    val buttonXLargeEmphasized: TextStyle get() = ButtonXLargeEmphasized
}
