/*
 * Wires a Material NavigationBarView to an AndroidX NavController in both directions. Taps and
 * re-taps on bar items are mapped through toDestination to a NavigationDestination and passed to
 * the caller's callback together with the destination currently shown. Items that map to Unknown
 * are ignored. In the other direction, a destination-changed listener checks the menu item that
 * matches the new destination. Failing that, it checks the item for the last tab destination still
 * on the back stack. The listener holds the bar only weakly and unregisters itself once the bar is
 * gone.
 */
package app.navigation3

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.google.android.material.navigation.NavigationBarView
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import java.lang.ref.WeakReference
import navigation3.fromId

/**
 * Keeps a [NavigationBarView] in sync with a [NavController] and reports tab selections.
 */
@Suppress("ktlint:standard:function-naming")
internal object BottomNavigationBinder {
    /**
     * Menu item ids treated as tabs, used to find the last tab entry on the back stack.
     */
    @JvmStatic
    val TabItemIds = listOf(
        DestinationIds.homepage,
        DestinationIds.searchMenu,
        DestinationIds.cop,
        DestinationIds.wishlist,
        DestinationIds.cart,
    )

    /**
     * Maps a menu item id to its tab destination; any id outside the five tab ids gives Unknown,
     * which both listeners treat as not handled.
     */
    @Suppress("ComplexMethod")
    private fun toDestination(itemId: Int, clearBackStack: Boolean = false) =
        when (itemId) {
            DestinationIds.homepage -> NavigationDestination.Homepage(clearBackStack)
            DestinationIds.searchMenu -> NavigationDestination.SearchMenu(clearBackStack)
            DestinationIds.cop -> NavigationDestination.Cop(clearBackStack)
            DestinationIds.wishlist -> NavigationDestination.Wishlist(clearBackStack)
            DestinationIds.cart -> NavigationDestination.Cart(clearBackStack)
            else -> NavigationDestination.Unknown
        }

    /**
     * True when destId is this destination or any of its parents, so a screen nested inside a
     * tab's graph still counts as that tab.
     */
    @JvmStatic
    fun NavDestination.containsDestinationId(destId: Int): Boolean {
        hierarchy.forEach { destination ->
            if (destination.id == destId) {
                return true
            }
        }

        return false
    }

    private fun onItemReselected(
        navController: NavController,
        tabSelectionCallback: (NavigationDestination, NavigationDestination) -> Unit,
        item: MenuItem,
    ) {
        // Re-tapping a tab asks for the back stack to be cleared, unlike a first tap.
        val destination = toDestination(item.itemId, clearBackStack = true)
        // The destination on screen before the tap is passed as the callback's second argument.
        val destinationReselected = NavigationDestination.fromId(navController.currentDestination?.id)
        if (destination == NavigationDestination.Unknown) return
        tabSelectionCallback(destination, destinationReselected)
    }

    private fun onItemSelected(
        navController: NavController,
        tabSelectionCallback: (NavigationDestination, NavigationDestination) -> Unit,
        item: MenuItem,
    ): Boolean {
        val destination = toDestination(item.itemId)
        val destinationReselected = NavigationDestination.fromId(navController.currentDestination?.id)
        // Returning false leaves the tapped item unchecked, so the bar does not mark a tab it
        // cannot open.
        if (destination == NavigationDestination.Unknown) return false
        tabSelectionCallback(destination, destinationReselected)
        return true
    }

    @JvmStatic
    fun bindNavigationBar(
        navigationBarView: NavigationBarView,
        navController: NavController,
        tabSelectionCallback: (NavigationDestination, NavigationDestination) -> Unit,
    ) {
        navigationBarView.setOnItemReselectedListener { item ->
            onItemReselected(navController, tabSelectionCallback, item)
        }
        navigationBarView.setOnItemSelectedListener { item ->
            onItemSelected(navController, tabSelectionCallback, item)
        }
        // Only a weak reference is kept so the NavController's listener does not keep the bar from
        // being collected.
        val weakReference = WeakReference(navigationBarView)
        navController.addOnDestinationChangedListener(
            object : NavController.OnDestinationChangedListener {
                @SuppressLint("RestrictedApi")
                override fun onDestinationChanged(
                    controller: NavController,
                    destination: NavDestination,
                    arguments: Bundle?,
                ) {
                    val view = weakReference.get()
                    if (view == null) {
                        navController.removeOnDestinationChangedListener(this)
                        return
                    }
                    val menu = view.menu
                    val size = menu.size()
                    for (index in 0 until size) {
                        val item = menu.getItem(index)
                        when {
                            destination.containsDestinationId(item.itemId) -> {
                                item.isChecked = true
                                // The return stops the loop at the first item whose id lies in the
                                // new destination's hierarchy.
                                return
                            }
                            // Otherwise highlight the tab of the last tab destination on the back stack
                            else -> controller
                                .currentBackStack
                                .value
                                .lastOrNull { it.destination.id in TabItemIds }
                                ?.destination
                                ?.let { lastTabDestination ->
                                    if (lastTabDestination.containsDestinationId(item.itemId)) {
                                        // Example: on a detail screen outside every tab graph,
                                        // with the wishlist as the last tab entry on the back
                                        // stack, the wishlist item is checked.
                                        item.isChecked = true
                                    }
                                }
                        }
                    }
                }
            },
        )
    }
}
