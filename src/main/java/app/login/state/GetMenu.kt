/*
 * Login action carrying three flags; the reducer turns loadingMenu on for it.
 */
package app.login.state

data class GetMenu(
    val clearCache: Boolean = false,
    val loginAttemptFromMainActivity: Boolean = false,
    val isAfterLogout: Boolean = false
) : LoginAction()
