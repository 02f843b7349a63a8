/*
 * Severity choices for CardMessage, each mapped to its own background color.
 */
package de.draveria.bea.components.message

enum class CardMessageStyle {
    SUCCESS,
    ERROR,
    WARNING,
}
