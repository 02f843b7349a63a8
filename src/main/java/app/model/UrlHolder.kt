/*
 * Immutable holder carrying a non-null URL string as one value.
 */
package app.model

class UrlHolder(val url: String)
