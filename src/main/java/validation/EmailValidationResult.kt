package validation

/**
 * Sealed base that EmptyEmail, InvalidEmail and ValidEmail extend, so a when over it can be
 * exhaustive.
 */
sealed class EmailValidationResult
