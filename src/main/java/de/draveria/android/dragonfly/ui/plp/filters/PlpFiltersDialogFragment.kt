/*
 * Shows the product-list filters as a Compose navigation graph inside a dialog fragment, with
 * every screen driven by one shared view model. Content observes the view state, and an effect
 * keyed on visibleFilterId moves the nav controller: a null id returns to the main filters route,
 * and any other id opens the route that matches that filter's type. Back presses go to
 * handleBackKey, which either clears visibleFilterId through a FiltersAction or dismisses the
 * dialog. This way page changes follow the view state, not the back stack alone.
 */
package de.draveria.android.dragonfly.ui.plp.filters

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.fragment.app.viewModels
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import de.draveria.android.dragonfly.domain.entities.plp.MultiSelectFilter
import de.draveria.android.dragonfly.domain.entities.plp.RangeFilter
import de.draveria.android.dragonfly.domain.entities.plp.SingleSelectFilter

class PlpFiltersDialogFragment : PlpFiltersDialogBase() {

    /**
     * The viewModels() delegate scopes the view model to this fragment, so each of the four
     * screens below gets the same instance.
     */
    private val viewModel: PlpFiltersViewModel by viewModels()

    @Composable
    override fun Content() {
        // Nothing is drawn until the LiveData holds a value.
        val viewState = viewModel.viewState.observeAsState().value ?: return

        val animSpec: TweenSpec<IntOffset> =
            tween(durationMillis = 200, easing = FastOutSlowInEasing)

        // Forward entry starts one full width to the right, so with a width of 1080 px the page
        // slides from x=1080 to 0 in 200 ms.
        val inFromRight: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
            slideInHorizontally(
                initialOffsetX = { it },
                animationSpec = animSpec
            )
        }
        // The negative offset sends the old page out toward the left while the new one comes in
        // from the right.
        val outToRight: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
            slideOutHorizontally(
                animationSpec = animSpec,
            ) { -it }
        }

        // On pop, the returning page comes back in from the left edge.
        val inFromLeft: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
            slideInHorizontally(
                initialOffsetX = { -it },
                animationSpec = animSpec
            )
        }
        // The popped page leaves toward the right, mirroring the forward transition.
        val outToLeft: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
            slideOutHorizontally(
                animationSpec = animSpec,
            ) { it }
        }

        val navController = rememberNavController()
        // fillMaxSize(0.95f) takes 95% of the available width and height.
        Column(
            modifier = Modifier
                .fillMaxSize(0.95f),
            verticalArrangement = Arrangement.Top
        ) {
            // navigate calls use the enter and exit transitions, and popBackStack calls use the
            // pop transitions.
            NavHost(
                navController,
                PlpFiltersDestinations.MAIN_FILTERS.destinationName,
                enterTransition = inFromRight,
                exitTransition = outToRight,
                popEnterTransition = inFromLeft,
                popExitTransition = outToLeft
            ) {
                composable(PlpFiltersDestinations.MAIN_FILTERS.destinationName) {
                    PlpFiltersScreen(viewModel)
                }
                composable(PlpFiltersDestinations.SINGLE_SELECTION_FILTER.destinationName) {
                    PlpSingleSelectionFilterScreen(viewModel)
                }
                composable(PlpFiltersDestinations.MULTI_SELECTION_FILTER.destinationName) {
                    PlpMultiSelectionFilterScreen(viewModel)
                }
                composable(PlpFiltersDestinations.RANGE_FILTER.destinationName) {
                    PlpRangeFilterScreen(viewModel)
                }
            }
        }
        // Keeps the navigation in sync with the filter page selected in the view state
        LaunchedEffect(viewState.visibleFilterId) {
            when (val visibleFilterId = viewState.visibleFilterId) {
                // inclusive=false keeps the main route on the stack, and nothing is popped when it
                // is already current.
                null -> navController.popBackStack(
                    PlpFiltersDestinations.MAIN_FILTERS.destinationName,
                    inclusive = false
                )
                else -> {
                    val route = navController.currentDestination?.route
                    println(route)
                    // If the filters are null or no filter has this id, no navigation happens.
                    // Because the when has no else branch, these three types must cover every
                    // filter subtype.
                    viewState.filters?.firstOrNull { it.id == visibleFilterId }?.let { filter ->
                        val destination = when (filter) {
                            is SingleSelectFilter -> PlpFiltersDestinations.SINGLE_SELECTION_FILTER
                            is MultiSelectFilter -> PlpFiltersDestinations.MULTI_SELECTION_FILTER
                            is RangeFilter -> PlpFiltersDestinations.RANGE_FILTER
                        }
                        // A plain navigate pushes a new entry, so switching straight from one
                        // filter id to another stacks pages on top of each other.
                        navController.navigate(destination.destinationName)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // By onViewCreated the dialog has been created, so the listener can be attached here.
        dialog?.setOnKeyListener(::handleBackKey)
        isCancelable = false
    }

    // Back closes an open filter page first and only then dismisses the dialog
    private fun handleBackKey(
        di: DialogInterface,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Acting only on key up handles each press once. Other events return false and fall
        // through to the dialog.
        if (event.action != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK) {
            return false
        }

        // Clearing the id triggers the effect in Content, which pops back to the main route. Both
        // branches return true to consume the press.
        return viewModel.viewState.value?.visibleFilterId?.let {
            viewModel.sendAction(FiltersAction.FiltersPageChanged(filterId = null))
            true
        } ?: run {
            // This dismisses the dialog even when the fragment state has already been saved.
            dismissAllowingStateLoss()
            true
        }
    }
}
