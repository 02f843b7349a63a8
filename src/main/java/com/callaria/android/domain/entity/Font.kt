/*
 * Maps lowercase font names to constants, with a fallback font.
 */
package com.callaria.android.domain.entity

enum class Font(private val fontName: String) {
    BRANDON_GROTESQUE_REGULAR("brandonregular"),
    BRANDON_GROTESQUE_MEDIUM("brandonmedium"),
    BRANDON_TEXT_REGULAR("brandontextregular"),
    BRANDON_TEXT_MEDIUM("brandontextmedium"),
    CHRONICLE("chronicle"),
    CARDO("cardo"),
    CARDO_ITALIC("cardoitalic");

    companion object {
        /**
         * An unknown or null name falls back to BRANDON_TEXT_REGULAR instead of null, so callers
         * always get a font.
         */
        fun fromFontName(name: String?) =
            values().firstOrNull { it.fontName == name } ?: BRANDON_TEXT_REGULAR
    }
}
