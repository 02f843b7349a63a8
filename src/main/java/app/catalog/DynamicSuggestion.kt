/*
 * Holds a suggestion's name, its highlight string and the link it leads to.
 */
package app.catalog

data class DynamicSuggestion(
        val name: String,
        val highlight: String,
        val link: String
)
