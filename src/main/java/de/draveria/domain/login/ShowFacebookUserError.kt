/*
 * Login action with a flag saying whether the Facebook user error shows.
 */
package de.draveria.domain.login

data class ShowFacebookUserError(val showError: Boolean) : LoginAction()
