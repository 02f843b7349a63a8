/*
 * Pairs a text note with a type string that marks its kind.
 */
package de.draveria.domain.entities.product

const val TYPE_WARNING = "warning"

data class Trivia(
    val text: String,
    val type: String
) {

    /**
     * Case-sensitive comparison, so a type of "Warning" is not a warning.
     */
    fun isWarningType() = type == TYPE_WARNING
}
