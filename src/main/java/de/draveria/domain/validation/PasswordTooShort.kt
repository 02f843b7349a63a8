/*
 * Singleton PasswordValidation case carrying no data, so the required length is not exposed here.
 */
package de.draveria.domain.validation

object PasswordTooShort : PasswordValidation()
