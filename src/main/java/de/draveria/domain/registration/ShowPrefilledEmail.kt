/*
 * Supplies an email that the reducer exposes as state.email, otherwise null.
 */
package de.draveria.domain.registration

data class ShowPrefilledEmail(val email: String) : RegistrationAction()
