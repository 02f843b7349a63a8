/*
 * Maps navigation destinations onto analytics screen types so tracking can label each screen.
 */
package app.navigation

import de.draveria.android.dragonfly.domain.analytics.ScreenType
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination

/**
 * Checks the destination's runtime subtype. Twelve types get their own screen type, and any other
 * destination falls through to UNKNOWN. A new destination therefore needs its own branch here to
 * be tracked separately.
 */
fun NavigationDestination.toScreenType(): ScreenType =
    when (this) {
        is NavigationDestination.Homepage        -> ScreenType.HOMEPAGE

        is NavigationDestination.Plp             -> ScreenType.PLP
        is NavigationDestination.Pdp             -> ScreenType.PDP
        is NavigationDestination.Wishlist        -> ScreenType.WISHLIST

        is NavigationDestination.Login           -> ScreenType.LOGIN
        is NavigationDestination.Registration    -> ScreenType.REGISTRATION
        is NavigationDestination.ResetPassword   -> ScreenType.RESET_PASSWORD

        is NavigationDestination.Checkout        -> ScreenType.CHECKOUT
        is NavigationDestination.Cart            -> ScreenType.CART

        is NavigationDestination.Search          -> ScreenType.SEARCH
        is NavigationDestination.SearchMenu      -> ScreenType.SEARCH_MENU

        is NavigationDestination.MyAccount       -> ScreenType.MY_ACCOUNT

        else                                     -> ScreenType.UNKNOWN
    }
