/*
 * Callbacks a navigation host implements: showing toasts, reacting to destination changes, opening
 * URLs, reporting whether back navigation is possible and running actions tied to a source
 * destination.
 */
package app.navigation

import de.draveria.android.dragonfly.domain.navigation.NavigationDestination

/**
 * Listener for [NavigationDestination] changes.
 */
interface NavigationListener {
    fun showToast(toastData: ToastData)
    fun onNavigationChanged(to: NavigationDestination, from: NavigationDestination?)
    fun openUrl(url: String, from: NavigationDestination?)
    fun canNavigateBack(): Boolean
    fun runAfterNavigation(from: NavigationDestination?, action: () -> Unit)
}
