/*
 * Singleton PasswordValidation case, returned as the second element of validateForm's pair.
 */
package de.draveria.domain.validation

object PasswordOk : PasswordValidation()
