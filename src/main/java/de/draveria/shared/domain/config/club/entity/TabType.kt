/*
 * Maps club tab configuration strings to tab kinds by exact match on value.
 */
package de.draveria.shared.domain.config.club.entity

enum class TabType(val value: String) {
    COP("currentCampaigns"),
    CUP("welmeLin"),
    RVP("recentlyViewedProducts"),
    CART("cart"),
    ACCOUNT("account");

    companion object Lookup {
        /**
         * Matching is case-sensitive: find("cart") gives CART, while "Cart", null or unknown
         * strings give null.
         */
        fun find(type: String?): TabType? {
            for (c in TabType.values()) {
                if (c.value == type) {
                    return c
                }
            }
            return null
        }
    }
}
