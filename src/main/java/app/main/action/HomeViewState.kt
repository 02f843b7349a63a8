/*
 * Holds the immutable home screen state that HomeReducer rebuilds for each action. The defaults
 * are empty strings, an empty menu, no overlay, null messages and all flags false. Two derived
 * properties turn the single overlay type into yes-or-no checks for the discovery and double
 * opt-in screens.
 */
package app.main.action

import app.core.mvi.ViewState
import app.startmessage2.AppStartMessage
import de.draveria.domain.entities.MenuItem
import de.draveria.shared.domain.user.User.BlockingOverlayType

data class HomeViewState(
    val userId: String = "",
    val firstName: String = "",
    val email: String = "",
    val blockAppOverlay: BlockingOverlayType = BlockingOverlayType.NONE,
    val menu: List<MenuItem> = emptyList(),
    val appStartMessage: AppStartMessage? = null,
    val logoutSucceeded: Boolean = false,
    val isLoading: Boolean = false,
    val showCookieBanner: Boolean = false,
    val hasDeferredDeeplink: Boolean = false,
    val showRvpTooltip: Boolean = false,
    val appStartMessageError: Throwable? = null,
    val showHardcodedLoginError: Boolean = false,
    val showShopTooltip: Boolean = false,
    val hideShopTooltip: Boolean = false,
) : ViewState {

    /**
     * This is true for both the mandatory and the optional discovery overlay, and false for NONE
     * and DOUBLE_OPT_IN.
     */
    val isDiscoveryRequired
        get() = listOf(BlockingOverlayType.DISCOVERY_MANDATORY, BlockingOverlayType.DISCOVERY_OPTIONAL).contains(blockAppOverlay)
    /**
     * Only the DOUBLE_OPT_IN overlay type makes this true.
     */
    val isDoubleOptInRequired
        get() = listOf(BlockingOverlayType.DOUBLE_OPT_IN).contains(blockAppOverlay)

    /**
     * This prints only the profile fields, the overlay and four flags. The menu, the start
     * message, the error and the tooltip flags are left out of the text.
     */
    override fun toString(): String {
        return "HomeViewState(userId='$userId', firstName='$firstName', " +
                "email='$email', blockAppOverlay=$blockAppOverlay, logoutSucceeded=" +
                "$logoutSucceeded, isLoading=$isLoading, showCookieBanner=$showCookieBanner," +
                " hasDeferredDeeplink=$hasDeferredDeeplink)"
    }
}
