/*
 * Sealed root of the password outcomes, returned as the second element of validateForm's pair.
 */
package de.draveria.domain.validation

sealed class PasswordValidation
