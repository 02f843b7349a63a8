/*
 * A LookListItem with a title, subtitle, image and optional tracking name.
 */
package app.catalog

data class NoLooksFound(
    val trackingName: String?,
    val title: String,
    val subtitle: String,
    val image: Image2,
) : LookListItem()
