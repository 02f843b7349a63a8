/*
 * Pairs a toast's call-to-action title with the destination it opens.
 */
package app.navigation

import de.draveria.android.dragonfly.domain.navigation.NavigationDestination

data class ToastAction(
    val ctaTitle: ToastMessage,
    val ctaNavigationDestination: NavigationDestination,
)
