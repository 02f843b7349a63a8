/*
 * Singleton EmailValidation case, matched alongside EmailEmpty and EmailOk in when-expressions.
 */
package de.draveria.domain.validation

object EmailInvalid : EmailValidation()
