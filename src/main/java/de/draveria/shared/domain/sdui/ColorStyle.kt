/*
 * Color tokens named by style string, grouped in primary, charcoal, shade, success, warning and
 * critical families, with numbered and dark variants; fromStyle resolves a string to a constant.
 */
package de.draveria.shared.domain.sdui

enum class ColorStyle(open val style: String) {
    PRIMARY(style = "primary"),
    /**
     * A numeric suffix is part of the style string and is never parsed, so "primary10" matches
     * only PRIMARY10.
     */
    PRIMARY10(style = "primary10"),
    PRIMARY30(style = "primary30"),
    PRIMARY50(style = "primary50"),
    PRIMARY80(style = "primary80"),
    PRIMARY_DARK(style = "primaryDark"),
    CHARCOAL(style = "charcoal"),
    CHARCOAL10(style = "charcoal10"),
    CHARCOAL20(style = "charcoal20"),
    CHARCOAL30(style = "charcoal30"),
    CHARCOAL40(style = "charcoal40"),
    CHARCOAL50(style = "charcoal50"),
    CHARCOAL60(style = "charcoal60"),
    CHARCOAL70(style = "charcoal70"),
    CHARCOAL80(style = "charcoal80"),
    CHARCOAL90(style = "charcoal90"),
    SHADE_WHITE(style = "shadeWhite"),
    SHADE_IVORY(style = "shadeIvory"),
    SUCCESS(style = "success"),
    SUCCESS10(style = "success10"),
    SUCCESS50(style = "success50"),
    SUCCESS_DARK(style = "successDark"),
    WARNING(style = "warning"),
    WARNING10(style = "warning10"),
    WARNING50(style = "warning50"),
    WARNING_DARK(style = "warningDark"),
    CRITICAL(style = "critical"),
    CRITICAL10(style = "critical10"),
    CRITICAL_DARK(style = "criticalDark");

    companion object {
        /**
         * A case-insensitive scan over whole strings in declaration order that returns null on no
         * match, so "Charcoal10" matches CHARCOAL10 but "charcoal1" matches nothing.
         */
        fun fromStyle(style: String): ColorStyle? {
            return values().firstOrNull { it.style.equals(style, ignoreCase = true) }
        }
    }
}
