/*
 * Buffers navigation requests until the UI supplies nav controllers. Each request becomes a
 * NavigatorAction that runs at once on MainNavigator if controllers are attached, or is queued
 * otherwise. attach() replays the queue in arrival order, and detach() clears the controllers,
 * context and toast delegate so that later requests queue again. Every mutating call holds the
 * instance lock.
 */
package de.draveria.android.dragonfly.ui.navigation

import android.content.Context
import androidx.navigation.NavController
import app.navigation.NavigationListener
import app.navigation.ToastData
import app.navigation.events.ToastListener
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import javax.inject.Provider
import navigation3.OverlayNavigation

/**
 * Navigation actions are queued until navigation controllers are attached and replayed on [attach].
 */
class LifecycleAwareNavigator(navigatorFactory: MainNavigator.Factory) : NavigationListener {
    /**
     * Supplier of the current controller stack; a non-null value means attached, and
     * dispatchOrQueue tests exactly this.
     */
    @Volatile
    private var _mainNavController: (() -> List<NavController>)? = null

    @Volatile
    private var _context: Context? = null

    /**
     * Toasts are never queued: with no delegate attached, showToast drops them.
     */
    @Volatile
    private var _toastDelegate: ToastListener? = null
    /**
     * Builds a fresh OverlayNavigation on each get from the controllers attached at that moment;
     * when detached it uses an empty list, so the index passed is -1.
     */
    private val navigatorProvider = Provider<OverlayNavigation> {
        val navControllers: () -> List<NavController> = _mainNavController ?: { emptyList() }
        OverlayNavigation(navControllers, navControllers().lastIndex)
    }

    /**
     * Created once with the provider, so it sees attach and detach only through that provider.
     */
    private val mainNavigator: MainNavigator = navigatorFactory.create(navigatorProvider)

    /**
     * Holds actions in arrival order and is only touched under the instance lock.
     */
    private val pendingActions = ArrayDeque<NavigatorAction>()
    fun start() = synchronized(this) {
        dispatchOrQueue(NavigatorAction.Start)
    }

    /**
     * The lock is reentrant, so nesting inside the public methods' synchronized blocks works.
     * Example: openUrl before attach queues NavigateByUrl, while the same call after attach runs
     * immediately.
     */
    private fun dispatchOrQueue(action: NavigatorAction) {
        synchronized(this) {
            _mainNavController?.let {
                action.execute(mainNavigator)
            } ?: pendingActions.add(action)
        }
    }

    override fun showToast(toastData: ToastData): Unit = synchronized(this) {
        _toastDelegate?.showToast(toastData)
    }

    override fun onNavigationChanged(
        to: NavigationDestination,
        from: NavigationDestination?
    ) = synchronized(this) {
        dispatchOrQueue(NavigatorAction.Navigate(to, from))
    }

    override fun openUrl(
        url: String,
        from: NavigationDestination?
    ) = synchronized(this) {
        dispatchOrQueue(NavigatorAction.NavigateByUrl(url, from))
    }

    /**
     * Neither queued nor locked: it asks mainNavigator directly, even while detached.
     */
    override fun canNavigateBack(): Boolean {
        return mainNavigator.canNavigateBack()
    }

    override fun runAfterNavigation(
        from: NavigationDestination?,
        action: () -> Unit
    ) = synchronized(this) {
        // The deferred action is stored as-is in the queue and handed unchanged to MainNavigator.
        dispatchOrQueue(NavigatorAction.EnsureLoggedIn(from, action))
    }

    fun detach() = synchronized(this) {
        _mainNavController?.let { navControllers ->
            _context?.let { c ->
            }
        }
        _mainNavController = null
        _context = null
        _toastDelegate = null
        _context = null
    }

    fun attach(
        navControllers: () -> List<NavController>,
        context: Context,
        toastDelegate: ToastListener
    ) = synchronized(this) {
        if (_mainNavController == null) {
            _context?.let { c ->
            }
        }
        // Fields are set before draining, so any dispatchOrQueue reached during replay runs
        // directly instead of queuing again.
        _mainNavController = navControllers
        _context = context
        _toastDelegate = toastDelegate
        // Drained first-in first-out while the lock is held, so calls from other threads wait and
        // cannot overtake queued actions.
        while (pendingActions.isNotEmpty()) {
            pendingActions.removeFirst().execute(mainNavigator)
        }
    }

    sealed interface NavigatorAction {
        /**
         * Maps each action type to the matching MainNavigator call; the when is exhaustive over
         * the sealed subtypes.
         */
        fun execute(navigator: MainNavigator) {
            when (val action = this) {
                is Navigate -> {
                    navigator.onNavigationChanged(
                        to = action.to,
                        from = action.from,
                    )
                }

                is Start -> {
                    navigator.start()
                }

                is EnsureLoggedIn -> {
                    navigator.runAfterNavigation(
                        from = action.from,
                        action = action.deferredAction
                    )
                }

                is NavigateByUrl -> {
                    navigator.openUrl(
                        url = action.to,
                        from = action.from
                    )
                }
            }
        }

        data object Start : NavigatorAction

        data class Navigate(
            val to: NavigationDestination,
            val from: NavigationDestination?,
        ) : NavigatorAction

        data class NavigateByUrl(
            val to: String,
            val from: NavigationDestination?,
        ) : NavigatorAction

        data class EnsureLoggedIn(
            val from: NavigationDestination?,
            val deferredAction: () -> Unit,
        ) : NavigatorAction
    }
}
