/*
 * Maps item type strings to HomeItemType constants; an unknown string gives null.
 */
package com.callaria.android.domain.entity

enum class HomeItemType(private val typeString: String) {
    CATEGORY_BUBBLES_SLIDER("category_bubbles_slider"),
    BANNER("banner"),
    FIXED_BANNER("fixed_banner"),
    BIG_SLIDER("nav_slider_big"),
    PRODUCT_SLIDER("product_slider_big"),
    SECOND_BANNER("secondary_banner"),
    PORTRAIT_BANNER("portrait_banner"),
    SINGLE_LOOK_PROMOTION("single_look_promotion"),
    PROMOTION_BAR("promotion_bar");

    companion object {
        /**
         * Case is ignored, so "BANNER" matches BANNER. Several strings differ from the constant
         * names: BIG_SLIDER matches "nav_slider_big" and not "big_slider".
         */
        fun fromTypeString(typeString: String): HomeItemType? =
            values().firstOrNull { it.typeString.equals(typeString, ignoreCase = true) }
    }
}
