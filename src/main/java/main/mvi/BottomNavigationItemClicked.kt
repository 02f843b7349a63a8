/*
 * Main action carrying the tapped bottom navigation entry and the screen type then showing.
 */
package main.mvi

import app.bottomnav.BottomNavAction
import de.draveria.shared.domain.analytics.segment.ShopScreenType

data class BottomNavigationItemClicked(
    val navigationAction: BottomNavAction,
    val currentScreenType: ShopScreenType
) : MainAction()
