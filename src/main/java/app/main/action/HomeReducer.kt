/*
 * Computes the next home screen state from the current state and one action. The profile fields,
 * menu, blocking overlay and loading flag carry over from the previous state unless an action
 * supplies new values. Every other field is computed from the action alone. As a result, tooltips,
 * banners, messages, errors and the logout flag last for exactly one reduction and fall back to
 * false or null on the next action.
 */
package app.main.action

import app.core.mvi.Reducer
import app.startmessage2.AppStartMessage
import de.draveria.domain.entities.MenuItem
import de.draveria.shared.domain.user.User.BlockingOverlayType

class HomeReducer : Reducer<HomeViewState, HomeAction> {

    /**
     * A new HomeViewState is built instead of copying the old one. Each field therefore comes from
     * a resolver or an action type check. For example, CookieBannerShown followed by DismissError
     * gives showCookieBanner true, then false.
     */
    override fun reduce(state: HomeViewState, action: HomeAction): HomeViewState =
        HomeViewState(
            userId = resolveUserId(state, action),
            firstName = resolveFirstName(state, action),
            email = resolveEmail(state, action),
            blockAppOverlay = resolveBlockingOverlay(state, action),
            menu = resolveMenu(state, action),
            appStartMessage = resolveAppStartMessage(action),
            logoutSucceeded = resolveLogoutSucceeded(action),
            isLoading = resolveLoading(state, action),
            showCookieBanner = action is CookieBannerShown,
            hasDeferredDeeplink = action is DeferredDeeplinkProcessed,
            showRvpTooltip = action is ClearError,
            appStartMessageError = resolveAppStartMessageError(action),
            showHardcodedLoginError = resolveHardcodedLoginError(action),
            showShopTooltip = action is ShopTooltipShown,
            hideShopTooltip = action is HideShopTooltip,
        )

    private fun resolveHardcodedLoginError(action: HomeAction): Boolean = false

    private fun resolveAppStartMessageError(action: HomeAction): Throwable? =
        (action as? AppStartMessageLoadFailed)?.error

    private fun resolveAppStartMessage(action: HomeAction): AppStartMessage? =
        (action as? AppStartMessageLoaded)?.appStartMessage

    /**
     * A null firstName in UpdateMenu keeps the previous name rather than blanking it. userId and
     * email below follow the same rule.
     */
    private fun resolveFirstName(state: HomeViewState, action: HomeAction): String =
        when (action) {
            is UpdateMenu -> action.firstName ?: state.firstName
            else -> state.firstName
        }

    private fun resolveUserId(state: HomeViewState, action: HomeAction): String =
        when (action) {
            is UpdateMenu -> action.userId ?: state.userId
            else -> state.userId
        }

    private fun resolveEmail(state: HomeViewState, action: HomeAction): String =
        when (action) {
            is UpdateMenu -> action.email ?: state.email
            else -> state.email
        }

    /**
     * Unlike the profile fields, the menu from UpdateMenu replaces the old list outright, even
     * when that list is empty.
     */
    private fun resolveMenu(state: HomeViewState, action: HomeAction): List<MenuItem> =
        when (action) {
            is UpdateMenu -> action.menu
            else -> state.menu
        }

    /**
     * LoadingStarted turns loading on, and only UpdateUser or ShowError turns it off. Any other
     * action, such as GetUserInfo or DismissError, keeps the current value.
     */
    private fun resolveLoading(state: HomeViewState, action: HomeAction): Boolean =
        when (action) {
            is LoadingStarted -> true
            is UpdateUser, is ShowError -> false
            else -> state.isLoading
        }

    /**
     * Both UpdateUser, through its user, and UpdateMenu can set the overlay, so whichever of them
     * is reduced last decides it. Every other action keeps the previous overlay.
     */
    private fun resolveBlockingOverlay(state: HomeViewState, action: HomeAction): BlockingOverlayType =
        when (action) {
            is UpdateUser -> action.user.blockAppOverlay
            is UpdateMenu -> action.blockAppOverlay
            else -> state.blockAppOverlay
        }

    private fun resolveLogoutSucceeded(action: HomeAction): Boolean = action is LogoutSucceeded
}
