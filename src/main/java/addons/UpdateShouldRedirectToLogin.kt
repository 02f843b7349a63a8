/*
 * Sets the login redirect flag for only the next reduced state.
 */
package addons

data class UpdateShouldRedirectToLogin(val state: Boolean) : AddOnAction()
