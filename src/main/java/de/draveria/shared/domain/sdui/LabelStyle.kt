/*
 * Typography styles named by style string, from display and header sizes down to body and caption
 * text, some with bold variants.
 */
package de.draveria.shared.domain.sdui

enum class LabelStyle(open val style: String) {
    DISPLAY01(style = "display01"),
    DISPLAY02(style = "display02"),
    DISPLAY03(style = "display03"),
    DISPLAY04(style = "display04"),
    HEADER01(style = "header01"),
    HEADER02(style = "header02"),
    HEADER03(style = "header03"),
    SUBTITLE(style = "subtitle"),
    SUBTITLE_BOLD(style = "subtitleBold"),
    BODY01(style = "body01"),
    BODY02(style = "body02"),
    BODY02_BOLD(style = "body02Bold"),
    CAPTION01(style = "caption01"),
    CAPTION01_BOLD(style = "caption01Bold"),
    CAPTION02(style = "caption02"),
    CAPTION02_BOLD(style = "caption02Bold");

    companion object {
        /**
         * Case-insensitive exact match returning the first hit in declaration order: "BODY02BOLD"
         * gives BODY02_BOLD, while "body2" gives null.
         */
        fun fromStyle(style: String): LabelStyle? {
            return values().firstOrNull { it.style.equals(style, ignoreCase = true) }
        }
    }
}
