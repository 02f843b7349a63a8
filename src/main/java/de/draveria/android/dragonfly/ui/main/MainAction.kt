package de.draveria.android.dragonfly.ui.main

import app.ui2.ViewAction
import de.draveria.android.dragonfly.domain.entities.myaccount.MyAccountItemType
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import java.util.HashMap

/**
 * Actions fed to reduce; only some of them change MainViewState, and the rest leave it as it was.
 */
sealed interface MainAction : ViewAction {

    /**
     * On navigation bar item clicked
     *
     * @property toDestination    destination from a clicked item
     * @property fromDestination  destination from the item that was previously clicked
     */
    data class TabSelected(
        val toDestination: NavigationDestination,
        val fromDestination: NavigationDestination,
    ) : MainAction

    /**
     * Update counting badge for cart
     *
     * @property itemsNumber   number will be shown near cart icon
     */
    data class UpdateCartCount(val itemsNumber: Int) : MainAction

    /**
     * Update counting badge for wishlist
     *
     * @property itemsNumber   number will be shown near wish icon
     */
    data class UpdateWishlistCount(val itemsNumber: Int) : MainAction

    /**
     * The only action that hides the loading indicator. Until it is dispatched, isLoadingVisible
     * stays true from EMPTY.
     */
    data object AppUpdateConfigurationFinished : MainAction

    data class OnStart(
        val myAccountOptionsLabels: HashMap<MyAccountItemType, String>,
    ) : MainAction

    data class ProcessDeeplink(
        val deeplinkUrl: String,
        val referrer: String?,
    ) : MainAction

    data class ProcessInAppUpdateAvailableVersion(val inAppUpdateAvailableVersion: Int) : MainAction

    data object PushNotificationsPermissionPromptViewed : MainAction

    /**
     * Makes isShouldRegisterForInAppUpdate true for just the state this action produces. The next
     * action of any kind sets it back to false.
     */
    data object RegisterForInAppUpdates : MainAction

    /**
     * Like RegisterForInAppUpdates, this is a one-shot signal: isShouldTriggerInAppUpdates is true
     * only for this action's state.
     */
    data object StartInAppUpdates : MainAction

    data object OnResume : MainAction
}
