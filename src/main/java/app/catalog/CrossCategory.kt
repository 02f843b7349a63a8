/*
 * Describes a category entry with an optional id, a deeplink and two flags, one for whether it is
 * selected and one for whether it is the root.
 */
package app.catalog

data class CrossCategory(
    val id: String?,
    val name: String,
    val deeplink: String,
    val isSelected: Boolean,
    val isRoot: Boolean
)
