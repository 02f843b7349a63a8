package app.bottomnav

import de.draveria.shared.domain.config.shop.entity.menu.BottomNavComponentType

/**
 * One tab of the bottom navigation as the content API (or the bundled file) gives it: its type,
 * title, tracking name and tap action.
 */
data class BottomNavComponent(
    val type: BottomNavComponentType,
    val title: String,
    val target: String,
    val icon: BottomNavAction
)
