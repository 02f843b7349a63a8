/*
 * A room with id, creation time, name, slug and optional page texts.
 */
package app.catalog

data class Room(
    val id: String,
    val createdAt: String,
    val name: String,
    val slug: String,
    val pageTitle: String?,
    val pageDescription: String?
)
