/*
 * Drives a Compose app-bar from the primary navigation fragment of a bound FragmentManager. bind
 * stores the view, manager and scope, registers a resume callback and renders appHeaderState.
 * Every resume, or a call to refresh, re-runs updateAppBar, which cancels the previous collector
 * and starts collecting the new fragment's header appearance. Each appearance is published with a
 * start item chosen by context: close at an overlay's root, back for non-top-level fragments,
 * otherwise left unchanged. unbind drops the callback and the stored references.
 */
package de.draveria.android.dragonfly.ui.base

import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.fragment.findNavController
import app.navigation.NavigationListener
import app.ui2.ActionCallbacks
import app.ui2.HeaderAppearanceProvider
import app.ui2.NavigationHost
import app.ui2.isTopLevelFragment
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.checkout.CheckoutViewModel
import de.draveria.bea.components.appheader.AppHeader
import de.draveria.bea.foundation.AppTheme
import de.draveria.bea.uimodels.AppHeaderAppearance
import de.draveria.bea.uimodels.NavigationAction
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import navigation3.fromId

class AppHeaderAppearanceSupport @Inject constructor() {
  @Inject
  lateinit var navigator: NavigationListener

  private var appBar: ComposeView? = null
  private var fragmentManager: FragmentManager? = null
  private var lifecycleScope: LifecycleCoroutineScope? = null
  private var isOverlay: Boolean = false
  private var overlayStartDestination: NavigationDestination? = null

  /**
   * Collector for the current fragment's appearance; only one runs at a time, because updateAppBar
   * cancels it before launching another.
   */
  private var appBarJob: Job? = null
  private val appHeaderState = MutableStateFlow(AppHeaderAppearance())

  private val lifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
      updateAppBar()
    }
  }

  fun refresh() {
    updateAppBar()
  }

  private fun updateAppBar() {
    // Does nothing until bind has supplied all three references, and does nothing again after
    // unbind clears them.
    val fragmentManager = fragmentManager ?: return
    val appBarView = appBar ?: return
    val lifecycleScope = lifecycleScope ?: return
    val activeFragment = fragmentManager.primaryNavigationFragment
    val fragmentViewModel = (activeFragment as? BaseComposeFragment)?.viewModel
    val headerProvider = fragmentViewModel as? HeaderAppearanceProvider
    // Hides the bar outright unless the active fragment is a BaseComposeFragment whose view model
    // provides a header appearance.
    appBarView.isVisible = headerProvider != null

    appBarJob?.cancel()
    appBarJob = null

    if (activeFragment == null || headerProvider == null) return
    appBarJob = lifecycleScope.launch {
      headerProvider.appHeaderAppearance.collect { appearance ->
        appBarView.isVisible = appearance.isHeaderVisible
        // For example, with isOverlay true and backStackEntryCount 0 the start item becomes
        // CloseAction; with count 1 the code falls through to the back-or-plain check.
        if (isOverlay && fragmentManager.backStackEntryCount == 0) {
          appHeaderState.value = appearance.copy(
            startItem = NavigationAction.CloseAction {
              (headerProvider as? ActionCallbacks)?.onPrimaryAction()

              val parent = (activeFragment as BaseComposeFragment).parentFragment?.parentFragment
              if (parent is NavigationHost) {
              }

              overlayStartDestination?.let { dest ->
                val currentDestination = activeFragment
                  .findNavController()
                  .currentDestination
                  ?.id
                  .let { NavigationDestination.fromId(it) }

                when {
                  // A checkout that has reached the thank-you step goes to the homepage with its
                  // back stack cleared, instead of dismissing back to the start destination.
                  headerProvider is CheckoutViewModel && headerProvider.isThankYouReached() -> {
                    navigator.onNavigationChanged(NavigationDestination.Homepage(clearBackStack = true), currentDestination)
                  }
                  else -> {
                    navigator.onNavigationChanged(NavigationDestination.Dismiss(dest), currentDestination)
                  }
                }
              }

            }
          )
        } else if (!activeFragment.isTopLevelFragment()) {
          appHeaderState.value = appearance.copy(
            startItem = NavigationAction.BackAction {
              (headerProvider as? ActionCallbacks)?.onSecondaryAction()

              val currentDestination = activeFragment.findNavController().currentDestination?.id.let {
                  NavigationDestination.fromId(it)
                }

                // Back is reported to the navigator rather than popped here, and only after the
                // view model's secondary callback has run.
                navigator.onNavigationChanged(NavigationDestination.Back, currentDestination)
            }
          )
        } else {
          appHeaderState.value = appearance
        }
      }
    }
  }

  /**
   * Binds the [ComposeView] serving as the app-bar to the [fragmentManager]
   * to observe fragment lifecycle changes.
   */
  fun bind(appBar: ComposeView, fragmentManager: FragmentManager, lifecycleScope: LifecycleCoroutineScope, isOverlay: Boolean = false, overlayStartDestination: NavigationDestination? = null) {
    this.appBar = appBar
    this.fragmentManager = fragmentManager
    this.lifecycleScope = lifecycleScope
    this.isOverlay = isOverlay
    this.overlayStartDestination = overlayStartDestination

    // The callbacks are not recursive, so only resumes of fragments held directly by this manager
    // trigger an update.
    fragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallbacks, false)
    appBar.setContent {
      AppTheme(isOverlay) {
        AppHeader(animateTitle = true, appHeaderAppearance = appHeaderState, hasInsets = isOverlay)
      }
    }
  }

  fun unbind() {
    // Leaves isOverlay, overlayStartDestination and appHeaderState as they are, so a later bind
    // overwrites them.
    fragmentManager?.unregisterFragmentLifecycleCallbacks(lifecycleCallbacks)
    appBar = null
    fragmentManager = null
    lifecycleScope = null
  }
}
