/*
 * Declares Logout as a payload-free HomeAction object with one shared instance.
 */
package app.main.action

object Logout : HomeAction()
