/*
 * Holds two optional banner strings, both null unless given.
 */
package de.draveria.domain.entities

data class ThemeDay(
    val copBanner: String?= null,
    val cdpBanner: String? = null
)
