/*
 * Credentials action; the reducer reads only loginAttemptFromMainActivity from it and ends
 * progress.
 */
package app.login.state

data class Login(
    val username: String,
    val password: String,
    val loginAttemptFromMainActivity: Boolean = false,
    val loginMethod: String = "webview_login"
) : LoginAction()
