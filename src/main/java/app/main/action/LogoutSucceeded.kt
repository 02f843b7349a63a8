/*
 * Reducing this action makes logoutSucceeded true for that one state only.
 */
package app.main.action

object LogoutSucceeded : HomeAction()
