/*
 * One of three EmailValidation cases; a singleton that carries no data.
 */
package de.draveria.domain.validation

object EmailEmpty: EmailValidation()
