/*
 * Sets toggleError only in the state it produces; later actions clear it.
 */
package de.draveria.domain.registration

object ShowTermsAndConditionsError : RegistrationAction()
