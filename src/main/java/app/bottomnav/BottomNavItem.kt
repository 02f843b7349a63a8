package app.bottomnav

/**
 * A bottom navigation tab ready to be shown: which tab, its title, and the action it is tracked
 * as when tapped.
 */
data class BottomNavItem(
    val navigationType: BottomNavType,
    val title: String,
    val trackingName: BottomNavAction
)
