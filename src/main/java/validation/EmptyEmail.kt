/*
 * Stateless singleton EmailValidationResult, so a when branch can match it with "is EmptyEmail".
 */
package validation

object EmptyEmail : EmailValidationResult()
