/*
 * Folds each LoginAction into a new UserViewState, with one helper computing each field from the
 * old state and the action. menu, username, email and isLoggedIn persist until an action changes
 * them. isLogoutSucceed, isAfterLogin, redirectUrl, loginAttemptFromMainActivity, error,
 * loadingMenu and reloadWebView describe only the latest action and reset on the next one.
 */
package app.login.state

import app.club.model.ClubModel
import app.core.mvi.Reducer
import app.user.menu.UserViewState

class LoginReducer : Reducer<UserViewState, LoginAction> {

    override fun reduce(state: UserViewState, action: LoginAction) = UserViewState(
        menu = reduceMenu(
            state.menu,
            action
        ),
        username = reduceUsername(
            state.username,
            action
        ),
        userEmailAddress = reduceUserEmail(
            state.userEmailAddress,
            action
        ),
        isLoggedIn = resolveLoggedIn(
            state.isLoggedIn,
            action
        ),
        isAfterLogout = updateAfterLogout(
            state.isAfterLogout,
            action
        ),
        isLogoutSucceed = isResetAction(action),
        isAfterLogin = isLoginAction(
            state.isAfterLogin,
            action
        ),
        redirectUrl = extractRedirectUrl(action),
        loginAttemptFromMainActivity = resolveLoginAttempt(
            state.loginAttemptFromMainActivity,
            action
        ),
        error = extractErrorMessage(action),
        loadingMenu = isCloseAction(action),
        reloadWebView = isCancelAction(action),
        magicLinkLoginProgress = resolveLoading(
            state,
            action
        )
    )

    /**
     * An UpdateMenu whose menu is null keeps the current list instead of clearing it.
     */
    private fun reduceMenu(
        menu: List<ClubModel>?,
        action: LoginAction
    ): List<ClubModel>? =
        if (action is UpdateMenu) action.menu ?: menu else menu

    private fun reduceUsername(username: String, action: LoginAction): String =
        if (action is UpdateMenu) action.username else username

    private fun reduceUserEmail(
        userEmailAddress: String,
        action: LoginAction
    ): String = when (action) {
        is UpdateMenu -> action.userEmailAddress
        // Logout clears only the email; username and menu stay as they were.
        Logout -> ""
        else -> userEmailAddress
    }

    private fun resolveLoggedIn(isLoggedIn: Boolean, action: LoginAction): Boolean =
        if (action is HandleLogin) action.isLoggedIn else isLoggedIn

    /**
     * The flag survives ShowError. For example, Logout followed by ShowError still gives true, and
     * a later Idle gives false.
     */
    private fun updateAfterLogout(afterLogout: Boolean, action: LoginAction) =
        when (action) {
            Logout -> true
            is ShowError -> afterLogout
            else -> false
        }

    private fun isResetAction(action: LoginAction): Boolean = action == Dismiss

    /**
     * Depends only on the action: true for any HandleLogin whatever its login result, false
     * otherwise.
     */
    private fun isLoginAction(afterLogin: Boolean, action: LoginAction) =
        action is HandleLogin

    private fun extractRedirectUrl(action: LoginAction): String? =
        if (action is HandleLogin) action.redirectUrl else null

    /**
     * Only Login carries this flag, so every other action resets it to false.
     */
    private fun resolveLoginAttempt(
        loginAttemptFromMainActivity: Boolean,
        action: LoginAction
    ): Boolean =
        if (action is Login) action.loginAttemptFromMainActivity else false

    private fun extractErrorMessage(action: LoginAction): String? =
        (action as? ShowError)?.message

    /**
     * loadingMenu is true only while the latest action is GetMenu or Logout.
     */
    private fun isCloseAction(action: LoginAction): Boolean =
        action is GetMenu || action == Logout

    private fun isCancelAction(action: LoginAction): Boolean =
        action is Clear

    /**
     * Loading starts progress. GetMenu, UpdateMenu, HandleLogin and Clear keep the prior value,
     * and any other action ends it.
     */
    private fun resolveLoading(userViewState: UserViewState, action: LoginAction): Boolean {
        return if (action is Loading) {
            true
        } else if (action is GetMenu || action is UpdateMenu || action is HandleLogin || action is Clear) {
            userViewState.magicLinkLoginProgress
        } else {
            false
        }
    }
}
