/*
 * Sealed result type for email checks, extended by ValidEmail, InvalidEmail and BlankEmail.
 */
package app.auth.validation

sealed class EmailValidationResult
