/*
 * Sets showExistingAccountError only for the single state reduced from it.
 */
package app.registration.mvi

object ShowExistingAccountError : RegistrationAction()
