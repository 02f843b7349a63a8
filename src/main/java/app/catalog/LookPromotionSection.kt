/*
 * Holds the same promotion fields, but as a section instead of a list entry.
 */
package app.catalog

data class LookPromotionSection(
    val category: String,
    val title: String,
    val ctaText: String,
    val backgroundColor: String,
    val image: Image2,
    val deeplink: String
) : LookSectionBase()
