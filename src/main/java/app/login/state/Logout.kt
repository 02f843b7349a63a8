/*
 * Action that makes the reducer clear the email and set isAfterLogout and loadingMenu.
 */
package app.login.state

object Logout : LoginAction()
