/*
 * Login action carrying an email string to prefill on screen.
 */
package de.draveria.domain.login

data class ShowPrefilledEmail(val email: String) : LoginAction()
