/*
 * Data-free action; the reducer treats it like any unmatched action.
 */
package de.draveria.domain.registration

object ShowItalyTermsAndConditions : RegistrationAction()
