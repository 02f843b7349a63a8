/*
 * The search page content, held as an ordered list of item groups.
 */
package app.catalog

data class SearchPageContent(
    val items: List<SearchPageItems>
)
