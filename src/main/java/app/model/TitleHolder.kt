/*
 * Immutable holder carrying a nullable title string as one value.
 */
package app.model

class TitleHolder(val title: String?)
