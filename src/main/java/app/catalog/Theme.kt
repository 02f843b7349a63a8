/*
 * Holds optional background colour and overlay strings, and either may be null.
 */
package app.catalog

data class Theme(
    val backgroundColor: String?,
    val overlay: String?
)
