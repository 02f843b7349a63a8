/*
 * No reducer branch matches this action, so reducing it only clears one-shot fields.
 */
package app.registration.mvi

object Initialize : RegistrationAction()
