/*
 * Contract for receiving requests to move to a navigation destination.
 */
package app.navigation.events

import de.draveria.android.dragonfly.domain.navigation.NavigationDestination

interface NavigationListener {

    fun navigateTo(navigationDestination: NavigationDestination)
}
