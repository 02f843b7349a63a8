/*
 * Pairs a success flag with a string value.
 */
package app.catalog

data class Message (
    val success: Boolean,
    val value: String,
)
