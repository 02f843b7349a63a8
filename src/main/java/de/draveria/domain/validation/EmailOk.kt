/*
 * Singleton EmailValidation case; it holds no data, so one shared instance serves every result.
 */
package de.draveria.domain.validation

object EmailOk : EmailValidation()
