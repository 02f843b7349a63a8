/*
 * Marks an email that the validator reports as blank.
 */
package app.auth.validation

object BlankEmail : EmailValidationResult()
