/*
 * Pairs a relation name with its target href for tab links.
 */
package app.config

data class Link(
    val rel: String,
    val href: String,
)
