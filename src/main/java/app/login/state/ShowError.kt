/*
 * Action whose optional message becomes the state's error for one reduction only.
 */
package app.login.state

data class ShowError(val message: String? = null) : LoginAction()
