/*
 * Link button styles: ButtonStyle's first three style strings without NEGATIVE, looked up
 * case-insensitively by fromStyle.
 */
package de.draveria.shared.domain.sdui

enum class LinkButtonStyle(open val style: String) {
    PRIMARY(style = "primary"),
    PRIMARY_ALT(style = "primaryAlt"),
    SECONDARY(style = "secondary");

    companion object {
        fun fromStyle(style: String): LinkButtonStyle? {
            return values().firstOrNull { it.style.equals(style, ignoreCase = true) }
        }
    }
}
