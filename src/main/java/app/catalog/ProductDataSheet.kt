/*
 * Pairs the display text of a data sheet with its URL.
 */
package app.catalog

data class ProductDataSheet(
    val text: String,
    val url: String
)
