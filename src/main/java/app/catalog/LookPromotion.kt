/*
 * A promotion list entry with text, a colour string, an image and a deeplink.
 */
package app.catalog

data class LookPromotion(
    val category: String,
    val title: String,
    val ctaText: String,
    val backgroundColor: String,
    val image: Image2,
    val deeplink: String
) : LookListItem()
