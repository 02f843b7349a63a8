package bottombar

/**
 * Written as missing (the Club product page is its caller): a screen with a bottom bar that a page can
 * hide, as the page does while its photo is zoomed.
 */
interface BottomBarHost {
    fun setBottomNavigationVisible(isVisible: Boolean)
}
