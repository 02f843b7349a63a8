/*
 * Menu entry kinds, parsed from strings by constant name.
 */
package de.draveria.shared.domain.config.shop.entity.menu

enum class MenuEntryType {
    HEADING, APPLINK, LINK, DEEPLINK, LAUNCH_DEBUG_VIEW;

    companion object Lookup {
        /**
         * Compares against name ignoring case, so "deeplink" and "DeepLink" both give DEEPLINK;
         * anything else gives null.
         */
        fun find(typeString: String): MenuEntryType? {
            MenuEntryType.values().forEach {
                if (it.name.equals(typeString, ignoreCase = true)) {
                    return it;
                }
            }
            return null
        }
    }
}
