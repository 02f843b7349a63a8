/*
 * Holds a title and a text string as plain values.
 */
package app.catalog

data class AssemblyService(
    val title: String,
    val text: String,
)
