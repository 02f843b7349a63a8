/*
 * Wraps a URL string as an event, stored in a private property.
 */
package app.model

class UrlEvent(private val url: String)
