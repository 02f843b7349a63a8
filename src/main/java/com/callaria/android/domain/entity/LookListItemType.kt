/*
 * Maps look-list item type strings to constants; an unknown string gives null.
 */
package com.callaria.android.domain.entity

enum class LookListItemType(private val typeString: String) {
    HEADING("heading"),
    BUBBLES("bubbles"),
    FILTER("filter"),
    LOOKS_PORTRAIT("looks_portrait"),
    LOOKS_LANDSCAPE("looks_landscape"),
    SLIDER("looks_slider"),
    NO_LOOK_FOUND("no_looks_found"),
    PROMOTION("looks_promotional_element");

    companion object {
        /**
         * Case is ignored. The strings differ from some names, e.g. SLIDER matches only
         * "looks_slider".
         */
        fun fromTypeString(typeString: String): LookListItemType? =
            values().firstOrNull { it.typeString.equals(typeString, ignoreCase = true) }
    }
}
