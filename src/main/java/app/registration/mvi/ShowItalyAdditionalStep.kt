/*
 * Sets showItalyAdditionalStep only for the single state reduced from it.
 */
package app.registration.mvi

object ShowItalyAdditionalStep : RegistrationAction()
