/*
 * Pairs a sustainability heading with its body text, and both are required.
 */
package app.catalog

data class SustainabilityInfo(
    val title: String,
    val text: String
)
