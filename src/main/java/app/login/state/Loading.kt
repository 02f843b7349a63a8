package app.login.state

/**
 * A login with a magic link is in progress.
 */
object Loading : LoginAction()
