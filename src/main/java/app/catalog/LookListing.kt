/*
 * Bundles list entries with a nextUrl string; neither may be null.
 */
package app.catalog

data class LookListing(
    val listItems: List<LookListItem>,
    val nextUrl: String
)
