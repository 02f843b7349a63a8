/*
 * Sealed root of the three email outcomes, which lets when-expressions over them be exhaustive.
 */
package de.draveria.domain.validation

sealed class EmailValidation
