/*
 * Credentials action; reducing it marks login in progress and resets both validations to Ok.
 */
package de.draveria.domain.login

data class Login(val email: String, val password: String) : LoginAction()
