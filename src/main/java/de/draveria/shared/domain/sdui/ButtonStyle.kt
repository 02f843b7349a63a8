/*
 * Button styles keyed by style string. fromStyle ignores case, so "PRIMARYALT" gives PRIMARY_ALT,
 * and an unknown string gives null.
 */
package de.draveria.shared.domain.sdui

enum class ButtonStyle(open val style: String) {
    PRIMARY(style = "primary"),
    PRIMARY_ALT(style = "primaryAlt"),
    SECONDARY(style = "secondary"),
    NEGATIVE(style = "negative");

    companion object {
        fun fromStyle(style: String): ButtonStyle? {
            return values().firstOrNull { it.style.equals(style, ignoreCase = true) }
        }
    }
}
