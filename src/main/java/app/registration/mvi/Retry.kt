/*
 * No reducer branch matches Retry, so reducing it only clears one-shot fields.
 */
package app.registration.mvi

object Retry : RegistrationAction()
