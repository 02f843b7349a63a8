/*
 * Sets toggleError to true only for the single state reduced from it.
 */
package app.registration.mvi

object ToggleError : RegistrationAction()
