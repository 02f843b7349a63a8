package app.bottomnav

import shop.R

/**
 * The tabs the main screen's bottom navigation can show: the nav graph each opens (also the menu
 * item's id) and its icon.
 */
enum class BottomNavType(val navigationId: Int, val iconId: Int) {
    Home(R.id.home_screen_nav_graph, R.drawable.ic_home),
    Search(R.id.search_result_nav_graph, R.drawable.ic_search),
    Wishlist(R.id.wishlist_nav_graph, R.drawable.ic_wishlist),
    Cart(R.id.cart_nav_graph, R.drawable.ic_cart),
    Account(R.id.account_nav_graph, R.drawable.ic_account)
}
