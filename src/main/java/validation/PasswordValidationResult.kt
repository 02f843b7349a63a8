/*
 * Sealed base that InvalidPassword and ValidPassword extend, so a when over it can be exhaustive.
 */
package validation

sealed class PasswordValidationResult
