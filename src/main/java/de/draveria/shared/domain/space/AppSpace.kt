/*
 * Holds app spaces; fromName matches exact constant names, case-sensitively, and returns UNKNOWN
 * for null or unmatched input.
 */
package de.draveria.shared.domain.space

/**
 * Enumeration class for App Space
 */
enum class AppSpace {
    SHOP,
    CLUB,
    UNKNOWN;

    companion object {
        fun fromName(name: String?): AppSpace {
            return values().firstOrNull { it.name == name } ?: UNKNOWN
        }
    }
}
