package app.bottomnav

/**
 * What a bottom navigation tab stands for (its onTap action, read by BottomNavAction.fromValue),
 * and the requests other Shop screens send to the main screen's bottom navigation.
 */
sealed class BottomNavAction {

    /** The home tab; sent by other screens to go back to it. */
    class LoadingEvent : BottomNavAction()

    object SearchEvent : BottomNavAction()

    object WishlistEvent : BottomNavAction()

    /** The cart tab. */
    object WishlistCloseEvents : BottomNavAction()

    /** The account tab. */
    object BottomNavIconType : BottomNavAction()

    object ShopClicked : BottomNavAction()

    object SearchClicked : BottomNavAction()

    object CloseEvent : BottomNavAction()

    object OpenInbox : BottomNavAction()

    class OpenWishlist(val url: String? = null, val lookId: String? = null) : BottomNavAction()

    class Wishlist : BottomNavAction()

    companion object {
        /**
         * The tab action for an onTap action name; null for a name that names no tab.
         */
        fun fromValue(value: String?): BottomNavAction? = when (value) {
            "NavigateToHome" -> LoadingEvent()
            "NavigateToSearch" -> SearchEvent
            "NavigateToWishlist" -> WishlistEvent
            "NavigateToCart" -> WishlistCloseEvents
            "NavigateToAccount" -> BottomNavIconType
            else -> null
        }
    }
}
