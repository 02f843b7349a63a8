/*
 * Marks an email that the validator reports as valid.
 */
package app.auth.validation

object ValidEmail : EmailValidationResult()
