package app.theme

import androidx.compose.ui.text.TextStyle as s_2

/**
 * Holds every text style of the theme. equals, hashCode and toString below each list all 29 fields
 * by hand, so a field added to the constructor must be added to all three. Otherwise equal themes
 * could hash differently, or two themes could compare equal while differing.
 */
class AppTypography(
    val headline01Tablet: s_2,
    val headline02Tablet: s_2,
    val headline03Tablet: s_2,
    val headline01Mobile: s_2,
    val headline02Mobile: s_2,
    val headline03Mobile: s_2,
    val headline04: s_2,
    val headline05: s_2,
    val display01Tablet: s_2,
    val display02Tablet: s_2,
    val display01Mobile: s_2,
    val display02Mobile: s_2,
    val display03: s_2,
    val display04: s_2,
    val display05: s_2,
    val caption01Light: s_2,
    val caption01Bold: s_2,
    val caption02Light: s_2,
    val caption02Bold: s_2,
    val captionTopLine01: s_2,
    val captionTopLine02: s_2,
    val subtitle01Light: s_2,
    val subtitle02Light: s_2,
    val paragraph01Light: s_2,
    val paragraph02Light: s_2,
    val subtitle01Bold: s_2,
    val subtitle02Bold: s_2,
    val paragraph01Bold: s_2,
    val paragraph02Bold: s_2
) {

    /**
     * Two instances match only when every style compares equal field by field. The check stops at
     * the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        // The identity shortcut skips all 29 comparisons when both references point to the same
        // object.
        if (this === other) return true
        // This also returns false for null and for any other type.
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
        return true
    }

    /**
     * This must fold the same fields as equals so that equal instances always hash equal. Each
     * step is result = 31 * result + next. With two fields hashing to 1 and 2, this gives 31 * 1 +
     * 2 = 33. Int overflow wraps silently, which does no harm to a hash.
     */
    override fun hashCode(): Int {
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
        return result
    }

    /**
     * Lists every field by name in constructor order. Each style prints through its own toString.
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
