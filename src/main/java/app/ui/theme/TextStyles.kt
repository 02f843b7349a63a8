/*
 * Defines a fixed set of eighteen TextStyle values, all built when the object initializes, which
 * also initializes FontFamilies through its getters. Styles 1–7 use the second family at sizes
 * falling from 48 to 16, while styles 8–18 use the first family with explicit weights, some adding
 * letter spacing. Four getters return shared instances of selected styles.
 */
package app.ui.theme

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import app.ui.unit.TextUnitFactory

object TextStyles {
    /**
     * Largest style, 48 on a 62 line height (about 1.29×); weight 325 is the one weight the second
     * family declares.
     */
    private val textStyle1: TextStyle = TextStyle(
        fontFamily = FontFamilies.getFontFamily2(),
        fontSize = TextUnitFactory.fromInt(48),
        lineHeight = TextUnitFactory.fromInt(62),
        fontWeight = FontWeight(325)
    )
    /**
     * Styles 2–7 set no weight, so TextStyle keeps it unspecified (null) and it comes from
     * whatever style this one is merged with.
     */
    private val textStyle2: TextStyle = TextStyle(
        fontFamily = FontFamilies.getFontFamily2(),
        fontSize = TextUnitFactory.fromInt(34),
        lineHeight = TextUnitFactory.fromInt(52)
    )
    private val textStyle3: TextStyle = TextStyle(
        fontFamily = FontFamilies.getFontFamily2(),
        fontSize = TextUnitFactory.fromInt(28),
        lineHeight = TextUnitFactory.fromInt(36)
    )
    /**
     * Styles 4 and 5 share a 32 line height, so size 22 gets more relative spacing than size 26
     * (about 1.45× against 1.23×).
     */
    private val textStyle4: TextStyle = TextStyle(
        fontFamily = FontFamilies.getFontFamily2(),
        fontSize = TextUnitFactory.fromInt(26),
        lineHeight = TextUnitFactory.fromInt(32)
    )
    private val textStyle5: TextStyle = TextStyle(
        fontFamily = FontFamilies.getFontFamily2(),
        fontSize = TextUnitFactory.fromInt(22),
        lineHeight = TextUnitFactory.fromInt(32)
    )
    private val textStyle6: TextStyle = TextStyle(
        fontFamily = FontFamilies.getFontFamily2(),
        fontSize = TextUnitFactory.fromInt(20),
        lineHeight = TextUnitFactory.fromInt(26)
    )
    private val textStyle7: TextStyle = TextStyle(
        fontFamily = FontFamilies.getFontFamily2(),
        fontSize = TextUnitFactory.fromInt(16),
        lineHeight = TextUnitFactory.fromInt(20)
    )
    /**
     * In the first family, weight 390 matches the bodyRegular face and 420 the bodyMedium face,
     * because those are the weights that family was declared with.
     */
    private val textStyle8: TextStyle = TextStyle(
        fontFamily = FontFamilies.getFontFamily1(),
        fontSize = TextUnitFactory.fromInt(18),
        lineHeight = TextUnitFactory.fromInt(24),
        fontWeight = FontWeight(390)
    )
    /**
     * Same size and line height as textStyle8, differing only in weight (420 instead of 390).
     */
    private val textStyle9: TextStyle = TextStyle(
        fontFamily = FontFamilies.getFontFamily1(),
        fontSize = TextUnitFactory.fromInt(18),
        lineHeight = TextUnitFactory.fromInt(24),
        fontWeight = FontWeight(420)
    )
    /**
     * 16 on a 24 line height is 1.5× the size, looser than the 14-on-20 pair below (about 1.43×).
     */
    private val textStyle10: TextStyle = TextStyle(
        fontFamily = FontFamilies.getFontFamily1(),
        fontSize = TextUnitFactory.fromInt(16),
        lineHeight = TextUnitFactory.fromInt(24),
        fontWeight = FontWeight(390)
    )
    private val textStyle11: TextStyle = TextStyle(
        fontFamily = FontFamilies.getFontFamily1(),
        fontSize = TextUnitFactory.fromInt(14),
        lineHeight = TextUnitFactory.fromInt(20),
        fontWeight = FontWeight(390)
    )
    private val textStyle12: TextStyle = TextStyle(
        fontFamily = FontFamilies.getFontFamily1(),
        fontSize = TextUnitFactory.fromInt(14),
        lineHeight = TextUnitFactory.fromInt(20),
        fontWeight = FontWeight(420)
    )
    /**
     * Letter spacing goes through fromDouble because 0.4 is fractional, while sizes and line
     * heights use fromInt.
     */
    private val textStyle13: TextStyle = TextStyle(
        fontFamily = FontFamilies.getFontFamily1(),
        fontSize = TextUnitFactory.fromInt(16),
        lineHeight = TextUnitFactory.fromInt(22),
        fontWeight = FontWeight(390),
        letterSpacing = TextUnitFactory.fromDouble(0.4)
    )
    private val textStyle14: TextStyle = TextStyle(
        fontFamily = FontFamilies.getFontFamily1(),
        fontSize = TextUnitFactory.fromInt(16),
        lineHeight = TextUnitFactory.fromInt(22),
        fontWeight = FontWeight(420),
        letterSpacing = TextUnitFactory.fromDouble(0.4)
    )
    private val textStyle15: TextStyle = TextStyle(
        fontFamily = FontFamilies.getFontFamily1(),
        fontSize = TextUnitFactory.fromInt(12),
        lineHeight = TextUnitFactory.fromInt(18),
        fontWeight = FontWeight(420),
        letterSpacing = TextUnitFactory.fromDouble(0.2)
    )
    /**
     * Matches textStyle15 in every property, so the two compare equal under TextStyle's value
     * equality.
     */
    private val textStyle16: TextStyle = TextStyle(
        fontFamily = FontFamilies.getFontFamily1(),
        fontSize = TextUnitFactory.fromInt(12),
        lineHeight = TextUnitFactory.fromInt(18),
        fontWeight = FontWeight(420),
        letterSpacing = TextUnitFactory.fromDouble(0.2)
    )
    /**
     * Smallest sizes: 10 on a 16 line height, at 0.2 letter spacing.
     */
    private val textStyle17: TextStyle = TextStyle(
        fontFamily = FontFamilies.getFontFamily1(),
        fontSize = TextUnitFactory.fromInt(10),
        lineHeight = TextUnitFactory.fromInt(16),
        fontWeight = FontWeight(390),
        letterSpacing = TextUnitFactory.fromDouble(0.2)
    )
    private val textStyle18: TextStyle = TextStyle(
        fontFamily = FontFamilies.getFontFamily1(),
        fontSize = TextUnitFactory.fromInt(10),
        lineHeight = TextUnitFactory.fromInt(16),
        fontWeight = FontWeight(420),
        letterSpacing = TextUnitFactory.fromDouble(0.2)
    )

    /**
     * Each getter returns the same instance on every call; TextStyle is immutable, so callers
     * derive variants with copy or merge instead of changing it.
     */
    fun getTextStyle10(): TextStyle {
        return textStyle10
    }

    fun getTextStyle11(): TextStyle {
        return textStyle11
    }

    fun getTextStyle13(): TextStyle {
        return textStyle13
    }

    fun getTextStyle3(): TextStyle {
        return textStyle3
    }
}
