/*
 * Main-screen view model that turns MainActions into side effects. On creation it resets
 * navigation, keeps collecting cart and wishlist counts into update actions, and loads the app
 * update configuration. processAction forwards start and resume events to their use cases, deep
 * links and tab changes to the navigator, and available update versions to the update prompt
 * policy. State changes are left to the reduce function bound as reducer.
 */
package de.draveria.android.dragonfly.ui.main

import androidx.lifecycle.viewModelScope
import analytics.NavigationEvent
import analytics.PushPermissionEvent
import app.analytics.EventTracker
import app.counter2.CountQuery
import app.update.AppVersionRecorder
import app.update.UpdatePromptPolicy
import app.wishlist.WishlistCountUseCase
import de.draveria.android.dragonfly.application.appupdate.GetAppUpdateConfigUseCase
import de.draveria.android.dragonfly.application.main.OnAppResumeUseCase
import de.draveria.android.dragonfly.application.main.OnAppStartUseCase
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.base.BaseViewModel
import de.draveria.android.dragonfly.ui.navigation.BrazeResolvingNavigatorAdapter
import kotlinx.coroutines.launch
import navigation3.trackingBottomNavigationInteractionLabel as trackingBottomNavigationLabel
import navigation3.trackingBottomNavigationScreenType
import kotlin.reflect.KFunction2

class MainViewModel(
    private val getAppUpdateConfig: GetAppUpdateConfigUseCase,
    private val getCartCount: CountQuery,
    private val wishlistCount: WishlistCountUseCase,
    private val onAppStart: OnAppStartUseCase,
    private val onAppResume: OnAppResumeUseCase,
    private val navigator: BrazeResolvingNavigatorAdapter,
    private val shouldPromptInAppUpdate: UpdatePromptPolicy,
    private val updateInAppUpdateValues: AppVersionRecorder,
    private val trackEvent: EventTracker,
) : BaseViewModel<MainViewState, MainAction>(MainViewState.EMPTY) {

    /**
     * Never reset, so over the whole life of this view model only the very first OnResume is
     * ignored.
     */
    private var resumeCount: Int = 0

    override val reducer: KFunction2<MainViewState, MainAction, MainViewState> = ::reduce

    init {
        navigator.resetNavigation()
        // Each collector gets its own coroutine because collect suspends while the flow keeps
        // emitting; in one coroutine the wishlist observer would wait behind the cart observer.
        viewModelScope.launch { observeCartCount() }
        viewModelScope.launch { observeWishlistCount() }
        // Launches its own coroutine, so init returns without waiting for the config request.
        loadConfiguration()
    }

    override suspend fun processAction(state: MainViewState, action: MainAction) {
        when (action) {
            is MainAction.OnResume -> {
                // The first resume is skipped; only later ones trigger onAppResume
                resumeCount++
                if (resumeCount <= 1) return
                onAppResume.invoke()
            }

            is MainAction.OnStart -> onAppStart.invoke(action.myAccountOptionsLabels)

            is MainAction.ProcessDeeplink -> {
                navigator.openUrl(action.deeplinkUrl, null)
            }

            is MainAction.ProcessInAppUpdateAvailableVersion -> {
                promptInAppUpdate(action.inAppUpdateAvailableVersion)
            }

            MainAction.PushNotificationsPermissionPromptViewed -> {
                trackEvent.trackEvent(PushPermissionEvent.PushPermissionPromptViewed)
            }

            is MainAction.TabSelected -> {
                trackNavigation(action.toDestination, action.fromDestination)
            }

            else -> Unit
        }
    }

    /**
     * Only when the policy allows it does this send StartInAppUpdates, and the version is recorded
     * after that action is sent.
     */
    private fun promptInAppUpdate(inAppUpdateAvailableVersion: Int) {
        val showInAppUpdate =
            shouldPromptInAppUpdate.shouldShowUpdatePrompt(inAppUpdateAvailableVersion)
        if (showInAppUpdate) {
            sendAction(MainAction.StartInAppUpdates)
            updateInAppUpdateValues.recordAppVersion(inAppUpdateAvailableVersion)
        }
    }

    private fun trackNavigation(toDestination: NavigationDestination, fromDestination: NavigationDestination) {
        // Compares destination classes, not instances, so moving between two destinations of the
        // same type sends no tracking event, though the navigator is still told below.
        if (toDestination::class != fromDestination::class) {
            val tabClicked = toDestination.trackingBottomNavigationLabel()
            val fromScreen = fromDestination.trackingBottomNavigationScreenType()
            trackEvent.trackEvent(NavigationEvent.NavigationItemClicked(tabClicked, fromScreen))
        }
        navigator.onNavigationChanged(toDestination, fromDestination)
    }

    private fun loadConfiguration() {
        viewModelScope.launch {
            val result = getAppUpdateConfig.getAppUpdateConfig()
            // On success the config is passed to the navigator as an AppUpdate destination with no
            // origin; on failure the navigator is left alone.
            result.getOrNull()?.let { navigator.onNavigationChanged(NavigationDestination.AppUpdate(it), null) }
            // Sent whether the request succeeded or failed, and always before any
            // RegisterForInAppUpdates.
            sendAction(MainAction.AppUpdateConfigurationFinished)
            if (result.isFailure) {
                // A failed config load falls back to registering for in-app updates.
                sendAction(MainAction.RegisterForInAppUpdates)
            }
        }
    }

    private suspend fun observeCartCount() {
        // Each emitted count becomes its own UpdateCartCount action, for as long as the flow emits
        // and viewModelScope is active.
        getCartCount.observeCount().collect { sendAction(MainAction.UpdateCartCount(it)) }
    }

    private suspend fun observeWishlistCount() {
        wishlistCount.execute().collect { sendAction(MainAction.UpdateWishlistCount(it)) }
    }
}
