/*
 * Marks a password that the validator reports as invalid.
 */
package app.auth.validation

object InvalidPassword : PasswordValidationResult()
