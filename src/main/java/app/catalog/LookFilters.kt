/*
 * A list entry that carries filter items and defaults to an empty list.
 */
package app.catalog

data class LookFilters(val items: List<WelnoTec> = emptyList()) : LookListItem()
