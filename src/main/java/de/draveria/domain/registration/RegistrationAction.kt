/*
 * Sealed base for the registration actions that RegistrationReducer maps to view state.
 */
package de.draveria.domain.registration

sealed class RegistrationAction
