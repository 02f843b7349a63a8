package app.bottomnav

import de.draveria.shared.domain.config.shop.entity.menu.BottomNavComponentType

/**
 * Turns a bottom navigation component from the content API into the tab the main screen shows.
 */
class BottomNavigationItemMapper {

    fun map(component: BottomNavComponent): BottomNavItem {
        val navigationType = when (component.type) {
            BottomNavComponentType.HOME -> BottomNavType.Home
            BottomNavComponentType.SEARCH -> BottomNavType.Search
            BottomNavComponentType.WISHLIST -> BottomNavType.Wishlist
            BottomNavComponentType.CART -> BottomNavType.Cart
            BottomNavComponentType.ACCOUNT -> BottomNavType.Account
        }
        return BottomNavItem(navigationType, component.title, component.icon)
    }
}
