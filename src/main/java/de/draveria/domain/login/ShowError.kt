/*
 * Login action carrying an error message, which may be null.
 */
package de.draveria.domain.login

data class ShowError(val error: String?) : LoginAction()
