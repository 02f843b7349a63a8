/*
 * Parameterless login action signalling a request to reset the password.
 */
package de.draveria.domain.login

object ResetPassword : LoginAction()
