/*
 * Marks an email that the validator reports as invalid.
 */
package app.auth.validation

object InvalidEmail : EmailValidationResult()
