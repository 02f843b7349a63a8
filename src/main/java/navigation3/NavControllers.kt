/*
 * Collects the NavHostFragment's own NavController plus those of child NavigationHost fragments,
 * leaving out the dismissed children. The dismissed flag is kept in a ViewModel scoped to the back
 * stack entry of the graph's start destination. It therefore lasts as long as that entry's
 * ViewModelStore, and setDismissed and isDismissed read and write the same instance.
 */
package navigation3

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.ui2.NavigationHost
import de.draveria.android.dragonfly.ui.navigation.NavControllerIsDismissedViewModel

/**
 * Returns the [NavController] of this fragment followed by the [NavController]s of its child
 * [NavigationHost]s that are not dismissed.
 */
fun NavHostFragment.getNavControllers(): List<NavController> {
    // The host's own controller is always first and is never filtered by the dismissed flag.
    val mainNavController = listOf(findNavController())

    val navControllers = childFragmentManager.fragments.mapNotNull { it as? NavigationHost }
        .mapNotNull { it.navController }
        .filter { !it.isDismissed() }

    return mainNavController + navControllers
}

/**
 * Whether this [NavController] was marked as dismissed via [setDismissed].
 */
fun NavController.isDismissed() = getDismissedViewModel().isDismissed

private fun NavController.getDismissedViewModel(): NavControllerIsDismissedViewModel {
    // getBackStackEntry throws IllegalArgumentException when the start destination is not on this
    // controller's back stack, so both the flag getter and the setter need it present.
    val navBackStackEntry = getBackStackEntry(graph.startDestinationId)
    return ViewModelProvider.create(
        navBackStackEntry.viewModelStore,
        navBackStackEntry.defaultViewModelProviderFactory,
        CreationExtras.Empty
    ).get(NavControllerIsDismissedViewModel::class.java)
}

internal fun NavController.setDismissed(value: Boolean) {
    getDismissedViewModel().isDismissed = value
}
