/*
 * Wraps a nullable URL string, stored in a private property.
 */
package app.model

class OriginalUrl(private val originalUrl: String?)
