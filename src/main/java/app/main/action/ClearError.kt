/*
 * Declares ClearError as a singleton HomeAction that carries no data.
 */
package app.main.action

object ClearError : HomeAction()
