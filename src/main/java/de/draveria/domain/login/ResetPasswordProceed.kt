/*
 * Parameterless login action to continue with the password reset flow.
 */
package de.draveria.domain.login

object ResetPasswordProceed : LoginAction()
