package app.linkbutton

import androidx.compose.ui.text.TextStyle as AppTextStyle
import app.theme.AppFontFamilies
import androidx.compose.ui.text.font.FontWeight
import unit.TextUnits

/**
 * Holds every link button text style as one shared instance per style. Each public getter returns
 * the private value of the same name, so callers always get the same object, and editing a private
 * style changes what every caller sees. All styles are built together on first access to this
 * object.
 */
object LinkButtonTypography {

    /**
     * Headline-family styles keep line height 4 above font size, e.g. 48 over 52; TitleMedium
     * keeps only 2 (18 over 20).
     */
    private val DisplayLarge: AppTextStyle = AppTextStyle(
        fontSize = TextUnits.of(48),
        lineHeight = TextUnits.of(52),
        fontFamily = AppFontFamilies.headlineFontFamily,
        fontWeight = FontWeight.W400,
    )

    private val DisplayMedium: AppTextStyle =
        AppTextStyle(
            fontSize = TextUnits.of(44),
            lineHeight = TextUnits.of(48),
            fontFamily = AppFontFamilies.headlineFontFamily,
            fontWeight = FontWeight.W400,
        )

    private val DisplaySmall: AppTextStyle =
        AppTextStyle(
            fontSize = TextUnits.of(28),
            lineHeight = TextUnits.of(32),
            fontFamily = AppFontFamilies.headlineFontFamily,
            fontWeight = FontWeight.W400,
        )

    private val HeadlineLarge: AppTextStyle =
        AppTextStyle(
            fontSize = TextUnits.of(36),
            lineHeight = TextUnits.of(40),
            fontFamily = AppFontFamilies.headlineFontFamily,
            fontWeight = FontWeight.W400,
        )

    private val HeadlineMedium: AppTextStyle =
        AppTextStyle(
            fontSize = TextUnits.of(32),
            lineHeight = TextUnits.of(36),
            fontFamily = AppFontFamilies.headlineFontFamily,
            fontWeight = FontWeight.W400,
        )

    private val HeadlineSmall: AppTextStyle =
        AppTextStyle(
            fontSize = TextUnits.of(24),
            lineHeight = TextUnits.of(28),
            fontFamily = AppFontFamilies.headlineFontFamily,
            fontWeight = FontWeight.W400,
        )

    private val TitleLarge: AppTextStyle =
        AppTextStyle(
            fontSize = TextUnits.of(20),
            lineHeight = TextUnits.of(24),
            fontFamily = AppFontFamilies.headlineFontFamily,
            fontWeight = FontWeight.W400,
        )

    private val TitleMedium: AppTextStyle =
        AppTextStyle(
            fontSize = TextUnits.of(18),
            lineHeight = TextUnits.of(20),
            fontFamily = AppFontFamilies.headlineFontFamily,
            fontWeight = FontWeight.W400,
        )

    /**
     * TitleSmall and LabelLarge are the only styles on the subtitle family, each with 2 units of
     * leading: 44 over 46 and 28 over 30.
     */
    private val TitleSmall: AppTextStyle =
        AppTextStyle(
            fontSize = TextUnits.of(44),
            lineHeight = TextUnits.of(46),
            fontFamily = AppFontFamilies.subtitleFontFamily,
            fontWeight = FontWeight.W400,
        )

    private val LabelLarge: AppTextStyle =
        AppTextStyle(
            fontSize = TextUnits.of(28),
            lineHeight = TextUnits.of(30),
            fontFamily = AppFontFamilies.subtitleFontFamily,
            fontWeight = FontWeight.W400,
        )

    /**
     * Body styles plus LabelMedium and LabelSmall share the caption family. Leading is 2 at sizes
     * 32, 24 and 18, and 4 at 20 and 14.
     */
    private val BodyLarge: AppTextStyle =
        AppTextStyle(
            fontSize = TextUnits.of(32),
            lineHeight = TextUnits.of(34),
            fontFamily = AppFontFamilies.captionFontFamily,
            fontWeight = FontWeight.W400,
        )

    private val BodyMedium: AppTextStyle =
        AppTextStyle(
            fontSize = TextUnits.of(24),
            lineHeight = TextUnits.of(26),
            fontFamily = AppFontFamilies.captionFontFamily,
            fontWeight = FontWeight.W400,
        )

    private val BodySmall: AppTextStyle =
        AppTextStyle(
            fontSize = TextUnits.of(20),
            lineHeight = TextUnits.of(24),
            fontFamily = AppFontFamilies.captionFontFamily,
            fontWeight = FontWeight.W400,
        )

    private val LabelMedium: AppTextStyle =
        AppTextStyle(
            fontSize = TextUnits.of(18),
            lineHeight = TextUnits.of(20),
            fontFamily = AppFontFamilies.captionFontFamily,
            fontWeight = FontWeight.W400,
        )

    private val LabelSmall: AppTextStyle =
        AppTextStyle(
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
    private val Caption: AppTextStyle =
        AppTextStyle(
            fontSize = TextUnits.of(12),
            lineHeight = TextUnits.of(18),
            fontFamily = AppFontFamilies.displayFontFamily,
            fontWeight = FontWeight.Normal,
        )

    /**
     * Differs from Caption only in weight: same 12 size and 18 line height, with a fixed 450.
     * Compose accepts weights from 1 to 1000 and throws outside that range, so any replacement
     * number must stay within it.
     */
    private val CaptionEmphasized: AppTextStyle =
        AppTextStyle(
            fontSize = TextUnits.of(12),
            lineHeight = TextUnits.of(18),
            fontFamily = AppFontFamilies.displayFontFamily,
            fontWeight = FontWeight(450),
        )

    private val Overline: AppTextStyle =
        AppTextStyle(
            fontSize = TextUnits.of(10),
            lineHeight = TextUnits.of(16),
            fontFamily = AppFontFamilies.displayFontFamily,
            fontWeight = FontWeight.Normal,
        )

    /**
     * Same 10 over 16 metrics as Overline; only the weight changes.
     */
    private val OverlineEmphasized: AppTextStyle =
        AppTextStyle(
            fontSize = TextUnits.of(10),
            lineHeight = TextUnits.of(16),
            fontFamily = AppFontFamilies.displayFontFamily,
            fontWeight = FontWeight(450),
        )

    /**
     * SubtitleEmphasized and ButtonSmall are the only styles on the paragraph family, both at
     * weight 450.
     */
    private val SubtitleEmphasized: AppTextStyle =
        AppTextStyle(
            fontSize = TextUnits.of(16),
            lineHeight = TextUnits.of(20),
            fontFamily = AppFontFamilies.paragraphFontFamily,
            fontWeight = FontWeight(450),
        )

    private val ButtonSmall: AppTextStyle =
        AppTextStyle(
            fontSize = TextUnits.of(12),
            lineHeight = TextUnits.of(16),
            fontFamily = AppFontFamilies.paragraphFontFamily,
            fontWeight = FontWeight(450),
        )

    private val SubtitleLarge: AppTextStyle =
        AppTextStyle(
            fontSize = TextUnits.of(22),
            lineHeight = TextUnits.of(28),
            fontFamily = AppFontFamilies.displayFontFamily,
            fontWeight = FontWeight.Normal,
        )

    private val SubtitleSmall: AppTextStyle =
        AppTextStyle(
            fontSize = TextUnits.of(18),
            lineHeight = TextUnits.of(24),
            fontFamily = AppFontFamilies.displayFontFamily,
            fontWeight = FontWeight.Normal,
        )

    private val ButtonLarge: AppTextStyle =
        AppTextStyle(
            fontSize = TextUnits.of(16),
            lineHeight = TextUnits.of(24),
            fontFamily = AppFontFamilies.displayFontFamily,
            fontWeight = FontWeight.Normal,
        )

    private val ButtonMedium: AppTextStyle =
        AppTextStyle(
            fontSize = TextUnits.of(14),
            lineHeight = TextUnits.of(20),
            fontFamily = AppFontFamilies.displayFontFamily,
            fontWeight = FontWeight.Normal,
        )

    /**
     * Emphasized buttons copy the metrics of another style rather than their plain namesake.
     * XLarge matches SubtitleLarge at 22/28, Large matches SubtitleSmall at 18/24, Medium matches
     * ButtonLarge at 16/24, and Small matches ButtonMedium at 14/20. These are separate values, so
     * changing one does not change its match.
     */
    private val ButtonXLargeEmphasized: AppTextStyle =
        AppTextStyle(
            fontSize = TextUnits.of(22),
            lineHeight = TextUnits.of(28),
            fontFamily = AppFontFamilies.displayFontFamily,
            fontWeight = FontWeight(450),
        )

    private val ButtonLargeEmphasized: AppTextStyle =
        AppTextStyle(
            fontSize = TextUnits.of(18),
            lineHeight = TextUnits.of(24),
            fontFamily = AppFontFamilies.displayFontFamily,
            fontWeight = FontWeight(450),
        )

    private val ButtonMediumEmphasized: AppTextStyle =
        AppTextStyle(
            fontSize = TextUnits.of(16),
            lineHeight = TextUnits.of(24),
            fontFamily = AppFontFamilies.displayFontFamily,
            fontWeight = FontWeight(450),
        )

    private val ButtonSmallEmphasized: AppTextStyle =
        AppTextStyle(
            fontSize = TextUnits.of(14),
            lineHeight = TextUnits.of(20),
            fontFamily = AppFontFamilies.displayFontFamily,
            fontWeight = FontWeight(450),
        )

    val subtitleLarge: AppTextStyle get() = SubtitleLarge

    val buttonLargeEmphasized: AppTextStyle get() = ButtonLargeEmphasized

    val subtitleSmall: AppTextStyle get() = SubtitleSmall

    val captionEmphasized: AppTextStyle get() = CaptionEmphasized

    val caption: AppTextStyle get() = Caption

    val overlineEmphasized: AppTextStyle get() = OverlineEmphasized

    val overline: AppTextStyle get() = Overline

    val subtitleEmphasized: AppTextStyle get() = SubtitleEmphasized

    val buttonSmall: AppTextStyle get() = ButtonSmall

    val bodyLarge: AppTextStyle get() = BodyLarge

    val titleSmall: AppTextStyle get() = TitleSmall

    val bodyMedium: AppTextStyle get() = BodyMedium

    val labelLarge: AppTextStyle get() = LabelLarge

    val bodySmall: AppTextStyle get() = BodySmall

    val labelMedium: AppTextStyle get() = LabelMedium

    val labelSmall: AppTextStyle get() = LabelSmall

    val headlineLarge: AppTextStyle get() = HeadlineLarge

    val displayLarge: AppTextStyle get() = DisplayLarge

    val headlineMedium: AppTextStyle get() = HeadlineMedium
    val displayMedium: AppTextStyle get() = DisplayMedium

    val headlineSmall: AppTextStyle get() = HeadlineSmall

    val displaySmall: AppTextStyle get() = DisplaySmall

    val titleLarge: AppTextStyle get() = TitleLarge

    val titleMedium: AppTextStyle get() = TitleMedium

    val buttonMediumEmphasized: AppTextStyle get() = ButtonMediumEmphasized

    val buttonLarge: AppTextStyle get() = ButtonLarge

    val buttonSmallEmphasized: AppTextStyle get() = ButtonSmallEmphasized

    val buttonMedium: AppTextStyle get() = ButtonMedium

    val buttonXLargeEmphasized: AppTextStyle get() = ButtonXLargeEmphasized
}
