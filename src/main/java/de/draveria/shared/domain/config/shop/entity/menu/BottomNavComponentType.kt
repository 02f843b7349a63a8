/*
 * Maps shop bottom navigation strings to component kinds by exact match on value.
 */
package de.draveria.shared.domain.config.shop.entity.menu

enum class BottomNavComponentType(val value: String) {
    HOME("home_tab"),
    SEARCH("search_tab"),
    WISHLIST("wishlist_tab"),
    CART("cart_tab"),
    ACCOUNT("account_tab");

    companion object Lookup {
        /**
         * Returns the first entry whose value equals input, e.g. "home_tab" gives HOME; "home" or
         * null gives null.
         */
        fun find(input: String?): BottomNavComponentType? {
            for (c in BottomNavComponentType.values()) {
                if (c.value == input) {
                    return c
                }
            }
            return null
        }
    }
}
