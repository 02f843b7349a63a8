/*
 * Immutable holder that carries a single flag string as one value.
 */
package app.model

class FlagHolder(val flag: String)
