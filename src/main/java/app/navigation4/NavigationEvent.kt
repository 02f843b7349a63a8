/*
 * Closed set of navigation events usable as view states: no-op, tab menu inflation and shop-space
 * navigation.
 */
package app.navigation4

import app.config.Tab
import app.core.mvi.ViewState

sealed class NavigationEvent : ViewState {

    object NoOp : NavigationEvent()

    data class InflateMenu(val tabs: List<Tab>, val reload: Boolean) : NavigationEvent()

    data class NavigateToShopSpace(val animateBottomBar: Boolean = false) : NavigationEvent()
}
