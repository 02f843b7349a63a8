/*
 * Singleton PasswordValidationResult without state, so a when branch can match it directly.
 */
package validation

object InvalidPassword : PasswordValidationResult()
