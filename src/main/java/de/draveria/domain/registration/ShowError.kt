/*
 * Error message action; the reducer puts it into state.error for a single state.
 */
package de.draveria.domain.registration

data class ShowError(val error: String?) : RegistrationAction()
