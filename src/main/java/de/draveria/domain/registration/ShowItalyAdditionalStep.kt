/*
 * Flag action; showItalyAdditionalStep is true only in the state it produces.
 */
package de.draveria.domain.registration

object ShowItalyAdditionalStep : RegistrationAction()
