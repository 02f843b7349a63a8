/*
 * A list entry that carries a heading title and its subtitle.
 */
package app.catalog

data class LookHeading(val title: String, val subtitle: String) : LookListItem()
