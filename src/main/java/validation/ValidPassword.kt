/*
 * Singleton PasswordValidationResult without state, so every check returning it shares one
 * instance.
 */
package validation

object ValidPassword : PasswordValidationResult()
