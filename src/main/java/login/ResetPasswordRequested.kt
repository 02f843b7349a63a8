/*
 * Singleton action that sets goToResetPassword for exactly one resulting state.
 */
package login

object ResetPasswordRequested : LoginAction()
