/*
 * An enum of CopItem kinds, each tied to a type string. from matches a string ignoring case, so
 * "CAMPAIGN" gives CAMPAIGN, and unknown strings give null.
 */
package de.draveria.domain.entities.campaign

enum class CopItemType(private val typeString: String) {
    CAMPAIGN("campaign"),
    THEME_DAY_BANNER("theme_day_banner"),
    RECENTLY_VIEWED_SLIDER("recently_viewed_slider"),
    PROMO_SLIDER("promo_slider"),
    HEADER_BAR_BANNER("header_bar_banner");

    companion object {

        /**
         * A linear scan over values(); the first match is returned.
         */
        fun from(typeString: String) : CopItemType? {
            for (type in values()) {
                if (type.typeString.equals(typeString, ignoreCase = true)) {
                    return type
                }
            }
            return null
        }
    }
}
