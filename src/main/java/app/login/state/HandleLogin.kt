/*
 * Login action whose values the reducer copies into isLoggedIn and redirectUrl; it also sets
 * isAfterLogin.
 */
package app.login.state

data class HandleLogin(
    val isLoggedIn: Boolean,
    val redirectUrl: String?
) : LoginAction()
