/*
 * Stateless singleton EmailValidationResult, so every check returning it shares one instance.
 */
package validation

object ValidEmail : EmailValidationResult()
