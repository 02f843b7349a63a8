package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * Groups the app's text styles, with tablet and mobile variants for some headline and display
 * levels, into one value of 29 read-only TextStyle properties. It is not a data class, so it
 * hand-writes value equality, hashing and toString over all 29 properties. These three methods
 * must cover the same set of fields in step: a constructor property left out of equals or hashCode
 * makes two instances that differ only in that style compare equal. Instances are read in
 * composables through CurrentAppTheme.typography.
 */
class AppTypography(
    val headline01Tablet: TextStyle,
    val headline02Tablet: TextStyle,
    val headline03Tablet: TextStyle,
    val headline01Mobile: TextStyle,
    val headline02Mobile: TextStyle,
    val headline03Mobile: TextStyle,
    val headline04: TextStyle,
    val headline05: TextStyle,
    val display01Tablet: TextStyle,
    val display02Tablet: TextStyle,
    val display01Mobile: TextStyle,
    val display02Mobile: TextStyle,
    val display03: TextStyle,
    val display04: TextStyle,
    val display05: TextStyle,
    val caption01Light: TextStyle,
    val caption01Bold: TextStyle,
    val caption02Light: TextStyle,
    val caption02Bold: TextStyle,
    val captionTopLine01: TextStyle,
    val captionTopLine02: TextStyle,
    val subtitle01Light: TextStyle,
    val subtitle02Light: TextStyle,
    val paragraph01Light: TextStyle,
    val paragraph02Light: TextStyle,
    val subtitle01Bold: TextStyle,
    val subtitle02Bold: TextStyle,
    val paragraph01Bold: TextStyle,
    val paragraph02Bold: TextStyle
) {

    /**
     * Returns true at once for the same instance and false for null or any other type, since the
     * is check fails on null. Otherwise it compares each style with TextStyle's own equality in
     * constructor order and stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppTypography) return false
        if (headline01Tablet != other.headline01Tablet) return false
        if (headline02Tablet != other.headline02Tablet) return false
        if (headline03Tablet != other.headline03Tablet) return false
        if (headline01Mobile != other.headline01Mobile) return false
        if (headline02Mobile != other.headline02Mobile) return false
        if (headline03Mobile != other.headline03Mobile) return false
        if (headline04 != other.headline04) return false
        if (headline05 != other.headline05) return false
        if (display01Tablet != other.display01Tablet) return false
        if (display02Tablet != other.display02Tablet) return false
        if (display01Mobile != other.display01Mobile) return false
        if (display02Mobile != other.display02Mobile) return false
        if (display03 != other.display03) return false
        if (display04 != other.display04) return false
        if (display05 != other.display05) return false
        if (caption01Light != other.caption01Light) return false
        if (caption01Bold != other.caption01Bold) return false
        if (caption02Light != other.caption02Light) return false
        if (caption02Bold != other.caption02Bold) return false
        if (captionTopLine01 != other.captionTopLine01) return false
        if (captionTopLine02 != other.captionTopLine02) return false
        if (subtitle01Light != other.subtitle01Light) return false
        if (subtitle02Light != other.subtitle02Light) return false
        if (paragraph01Light != other.paragraph01Light) return false
        if (paragraph02Light != other.paragraph02Light) return false
        if (subtitle01Bold != other.subtitle01Bold) return false
        if (subtitle02Bold != other.subtitle02Bold) return false
        if (paragraph01Bold != other.paragraph01Bold) return false
        if (paragraph02Bold != other.paragraph02Bold) return false
        // Reached only when all 29 styles matched.
        return true
    }

    /**
     * Folds each style's hash with the multiplier 31 in the same order that equals checks them, so
     * equal instances always hash equally. The order matters: with two fields hashing 1 and 2 the
     * result is 31 * 1 + 2 = 33, while swapped it is 31 * 2 + 1 = 63. Int multiplication wraps on
     * overflow, so large sums just turn negative instead of failing.
     */
    override fun hashCode(): Int {
        // Seeded with the first field's hash rather than a constant; no null check is needed
        // because every property is a non-null TextStyle.
        var result = headline01Tablet.hashCode()
        result = 31 * result + headline02Tablet.hashCode()
        result = 31 * result + headline03Tablet.hashCode()
        result = 31 * result + headline01Mobile.hashCode()
        result = 31 * result + headline02Mobile.hashCode()
        result = 31 * result + headline03Mobile.hashCode()
        result = 31 * result + headline04.hashCode()
        result = 31 * result + headline05.hashCode()
        result = 31 * result + display01Tablet.hashCode()
        result = 31 * result + display02Tablet.hashCode()
        result = 31 * result + display01Mobile.hashCode()
        result = 31 * result + display02Mobile.hashCode()
        result = 31 * result + display03.hashCode()
        result = 31 * result + display04.hashCode()
        result = 31 * result + display05.hashCode()
        result = 31 * result + caption01Light.hashCode()
        result = 31 * result + caption01Bold.hashCode()
        result = 31 * result + caption02Light.hashCode()
        result = 31 * result + caption02Bold.hashCode()
        result = 31 * result + captionTopLine01.hashCode()
        result = 31 * result + captionTopLine02.hashCode()
        result = 31 * result + subtitle01Light.hashCode()
        result = 31 * result + subtitle02Light.hashCode()
        result = 31 * result + paragraph01Light.hashCode()
        result = 31 * result + paragraph02Light.hashCode()
        result = 31 * result + subtitle01Bold.hashCode()
        result = 31 * result + subtitle02Bold.hashCode()
        result = 31 * result + paragraph01Bold.hashCode()
        result = 31 * result + paragraph02Bold.hashCode()
        // The accumulated value can be any Int, including a negative one.
        return result
    }

    /**
     * Lists every property as name=value in constructor order, in the same form a data class would
     * print, with each value rendered by TextStyle's own toString, so the result is very long.
     */
    override fun toString(): String {
        return "AppTypography(headline01Tablet=$headline01Tablet, " +
            "headline02Tablet=$headline02Tablet, headline03Tablet=$headline03Tablet, " +
            "headline01Mobile=$headline01Mobile, headline02Mobile=$headline02Mobile, " +
            "headline03Mobile=$headline03Mobile, headline04=$headline04, headline05=$headline05, " +
            "display01Tablet=$display01Tablet, display02Tablet=$display02Tablet, " +
            "display01Mobile=$display01Mobile, display02Mobile=$display02Mobile, " +
            "display03=$display03, display04=$display04, display05=$display05, " +
            "caption01Light=$caption01Light, caption01Bold=$caption01Bold, " +
            "caption02Light=$caption02Light, caption02Bold=$caption02Bold, " +
            "captionTopLine01=$captionTopLine01, captionTopLine02=$captionTopLine02, " +
            "subtitle01Light=$subtitle01Light, subtitle02Light=$subtitle02Light, " +
            "paragraph01Light=$paragraph01Light, paragraph02Light=$paragraph02Light, " +
            "subtitle01Bold=$subtitle01Bold, subtitle02Bold=$subtitle02Bold, " +
            "paragraph01Bold=$paragraph01Bold, paragraph02Bold=$paragraph02Bold)"
    }
}
