/*
 * Sets showGenericError only for the single state reduced from it.
 */
package app.registration.mvi

object ShowGenericError : RegistrationAction()
