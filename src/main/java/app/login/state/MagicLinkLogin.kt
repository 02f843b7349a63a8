package app.login.state

/**
 * Logs in with the token of a magic login link.
 */
data class MagicLinkLogin(val token: String) : LoginAction()
