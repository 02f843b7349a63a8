/*
 * Login action with no data; the reducer sets isLogoutSucceed only for this action.
 */
package app.login.state

object Dismiss : LoginAction()
