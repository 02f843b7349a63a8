/*
 * Drives navigation over a stack of NavControllers, one per overlay level, through an index into a
 * list that a supplier returns anew on each access. An index that no longer fits the list leaves
 * the current controller null, and calls routed through it then do nothing. Moves between levels
 * (navigateBackOnce, resetToFirst, navigateToTopLevel) produce a new instance for the target index
 * instead of changing this one. Overlays are opened by navigating the last controller to the
 * overlay fragment with the destinations bundled as arguments. Controllers above the first are
 * passed to setDismissed(true) as they are closed.
 */
package navigation3

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import app.navigation3.AnimationRes
import app.navigation3.DestinationIds
import app.navigation3.BottomNavigationBinder.containsDestinationId
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.base.BaseComposeFragment
import de.draveria.android.dragonfly.ui.base.OverlayFragment
import de.draveria.android.dragonfly.ui.base.OverlayType
import logging.Logger

// Navigates within the controller found at [index] in the provided controllers.
class OverlayNavigation internal constructor(
    // Invoked on every access, so the current controllers are always used.
    private val controllersProvider: () -> List<NavController>,
    private val index: Int
) {

    /**
     * Looked up by index on each access, so it is null for a negative index or one past the end of
     * the current list.
     */
    private val currentController: NavController? get() = controllersProvider().getOrNull(index)

    init {
        isIndexValid()
    }

    /**
     * With one controller this instance is passed on unchanged. With none, or when this instance
     * cannot navigate back, nextNavigation is never called. Otherwise the last controller pops once
     * and navigation continues one index lower.
     */
    fun navigateBackOnce(nextNavigation: (OverlayNavigation) -> Unit) {
        isIndexValid()
        canNavigateBack
        val controllers = controllersProvider()
        // With no controllers nothing is popped and nextNavigation is not called.
        if (controllers.isEmpty()) return
        if (controllers.size == 1) {
            // Only one controller, continue with this one
            return nextNavigation(this)
        }
        if (!canNavigateBack) return
        val nextIndex = index - 1
        // For example, with three controllers and index 2, controllers[1] is popped and the next
        // instance gets index 1.
        controllers[nextIndex].popBackStack()
        // Picks the last controller after the first that is not yet dismissed. last() throws
        // NoSuchElementException when all of them already are.
        val currentController = controllers.drop(1).last { !it.isDismissed() }
        // mark it as dismissed
        currentController.setDismissed(true)

        nextNavigation(OverlayNavigation(controllersProvider, nextIndex))
    }

    fun resetToFirst(nextNavigation: (OverlayNavigation) -> Unit) {
        isIndexValid()
        val controllers = controllersProvider()
        if (controllers.isEmpty()) {
            return
        }
        if (controllers.size == 1) {
            // Only one controller, continue with this one
            return nextNavigation(this)
        }
        // Pops equal the controller count minus one, each overlay from the controller that holds
        // it, top first. For example, 3 controllers give 2 pops.
        val currentIndex = controllers.size - 1
        repeat(currentIndex) {
            controllers[currentIndex - 1 - it].popBackStack()
        }
        controllers.drop(1).forEach { controller ->
            controller.setDismissed(true)
        }
        // The instance handed on targets index 0, whatever index this one had.
        nextNavigation(OverlayNavigation(controllersProvider, 0))
    }

    /**
     * Returns false when the current destination's id is in the list and true otherwise, including
     * when there is no current controller or destination.
     */
    fun canShowFeature(): Boolean {
        val exceptions = listOf(
            DestinationIds.askBelowLineFragment,
            DestinationIds.squareCouponFragment,
            DestinationIds.altaPayFragment,
            DestinationIds.scannerWithPermissionFragment,
            DestinationIds.codeScannerFragment,
            DestinationIds.incognitoLoginFlowFragment,
            DestinationIds.testingFragment,
            DestinationIds.storyRendererFragment,
            DestinationIds.reformKioskFullscreenFragment,
        )
        return exceptions.all { destinationId ->
            currentController?.currentDestination?.id != destinationId
        }
    }

    /**
     * For example, with three controllers index 0 gives false and indexes 1 and 2 give true.
     */
    val canNavigateBack: Boolean get() = isIndexValid() && index > 0

    /**
     * Hash and equality follow the controller the index resolves to at call time, compared by
     * identity. Two instances reaching the same controller are equal, and the result can change as
     * the list changes.
     */
    override fun hashCode(): Int {
        return currentController.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is OverlayNavigation && other.currentController === this.currentController
    }

    /**
     * With three controllers the valid indexes are 0, 1 and 2. The -1 that navigateToTopLevel
     * returns when there are no controllers is never valid.
     */
    fun isIndexValid(): Boolean {
        val size = controllersProvider().size
        return index in 0 until size
    }

    /**
     * Pops one entry from the controller at this index, and does nothing when the index is out of
     * range.
     */
    fun popCurrent() {
        isIndexValid()
        currentController?.popBackStack()
    }

    fun showDestination(
        dest: NavigationDestination,
        overlayType: OverlayType,
        animate: Boolean = true,
        dismissible: Boolean = true,
    ) {
        showDestinations(
            dests = *arrayOf(dest),
            overlayType = overlayType,
            animate = animate,
            dismissible = dismissible,
        )
    }

    /**
     * Opens a single overlay fragment for all given destinations on the last controller, not the
     * one at this index. The destinations, overlay type and dismissibility go into the fragment's
     * argument bundle.
     */
    fun showDestinations(
        vararg dests: NavigationDestination,
        overlayType: OverlayType,
        animate: Boolean = true,
        dismissible: Boolean = true,
    ) {
        isIndexValid()
        val navigationDestinationCount = dests.size

        if (controllersProvider().isEmpty()) return
        val controller = controllersProvider().lastOrNull() ?: return
        controller.navigate(
            DestinationIds.overlayFragment,
            OverlayFragment.Args(
                navigationDestinations = dests.toList(),
                overlayType = overlayType,
                isDismissible = dismissible
            ).toBundle()
        )
    }

    /**
     * Navigates the current controller to the destination's id and arguments. It uses the
     * createNavOptions animations when animated and no options otherwise.
     */
    fun navigateTo(
        navigationDestination: NavigationDestination,
        animated: Boolean = true,
    ) {
        isIndexValid()
        val idAndArgs = navigationDestination.toIdAndArgs()
        val destinationId = idAndArgs.destinationId
        val args = idAndArgs.args
        currentController?.navigate(destinationId, args, if (animated) createNavOptions() else null)
    }

    /**
     * Pops the current entry and then navigates on the same controller, so the new destination
     * takes the top entry's place. The fade transition is prepared before either step.
     */
    fun replaceCurrent(with: NavigationDestination, animated: Boolean = true) {
        isIndexValid()
        BaseComposeFragment.prepareFadeTransition()
        val idAndArgs = with.toIdAndArgs()
        val destinationId = idAndArgs.destinationId
        val args = idAndArgs.args

        val controller = currentController
        controller?.popBackStack()
        controller?.navigate(destinationId, args, if (animated) createNavOptions() else null)
    }

    /**
     * Switches the last controller to a top-level destination. It returns an instance at index 0,
     * or at -1 when there are no controllers.
     */
    fun navigateToTopLevel(
        navigationDestination: NavigationDestination,
    ): OverlayNavigation {
        isIndexValid()
        val isBootstrapping = navigationDestination is NavigationDestination.BottomNavigationDestination
        // Try to navigate
        val navHostController = controllersProvider().lastOrNull() ?: return OverlayNavigation(controllersProvider, -1)
        // Pops back to the graph's start destination, keeping it and saving the popped entries'
        // state. It reuses a matching top entry and restores saved state, with all four animations
        // off, so returning to a tab restores the stack saved when leaving it.
        val builder = NavOptions.Builder()
            .setPopUpTo(navHostController.graph.findStartDestination().id, inclusive = false, saveState = true)
            .setLaunchSingleTop(true)
            .setRestoreState(true)
            .setEnterAnim(0)
            .setExitAnim(0)
            .setPopEnterAnim(0)
            .setPopExitAnim(0)
        try {
            val navOptions = builder.build()
            val destinationId = navigationDestination.toIdAndArgs().destinationId
            navHostController.navigate(destinationId, null, navOptions)

            if (isBootstrapping) {
                val navDestination = navHostController.currentDestination
                // For a bottom-navigation target that requests a cleared back stack, when
                // containsDestinationId reports the current destination does not hold the target
                // id, the stack is popped back to that id, keeping it.
                if (navDestination != null && !navDestination.containsDestinationId(destinationId)) {
                    if ((navigationDestination as? NavigationDestination.BottomNavigationDestination)?.clearBackStack == true) {
                        navHostController.popBackStack(destinationId, false)
                    }
                }
            }

            val navDestination = navHostController.currentDestination
            // The slide transition is prepared only when the current destination still does not
            // contain the target id.
            if (navDestination != null && !navDestination.containsDestinationId(destinationId)) {
                BaseComposeFragment.prepareSlideTransition()
            }
        } catch (ex: IllegalArgumentException) {
            // NavController.navigate throws IllegalArgumentException for a destination the graph
            // does not know. It is logged, and the index 0 instance is still returned.
            Logger.e(ex)
        }
        return OverlayNavigation(controllersProvider, 0)
    }

    companion object NavOptionsFactory {
        /**
         * These animations are used by navigateTo and replaceCurrent when their animated flag is
         * true.
         */
        fun createNavOptions(): NavOptions {
            return NavOptions.Builder()
                .setEnterAnim(AnimationRes.enter)
                .setExitAnim(AnimationRes.exit)
                .setPopEnterAnim(AnimationRes.popEnter)
                .setPopExitAnim(AnimationRes.popExit)
                .build()
        }
    }
}
