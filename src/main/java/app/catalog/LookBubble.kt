/*
 * Describes a selectable bubble with id, link and optional page title and description; it is a
 * subclass of sealed LookBubbleBase.
 */
package app.catalog

data class LookBubble(
    val id: String,
    val urlKey: String?,
    val name: String,
    val link: String,
    val isSelected: Boolean,
    val pageTitle: String?,
    val pageDescription: String?,
) : LookBubbleBase()
