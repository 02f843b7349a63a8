/*
 * Groups a section title with its ordered list of content strings.
 */
package app.catalog

data class DetailsSection(
    val title: String,
    val content: List<String>
)
