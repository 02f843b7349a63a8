/*
 * Wraps an error message string, kept in a private property.
 */
package app.model

class ErrorMessage(private val message: String)
