/*
 * Sealed result type for password checks, extended by ValidPassword and InvalidPassword.
 */
package app.auth.validation

sealed class PasswordValidationResult
