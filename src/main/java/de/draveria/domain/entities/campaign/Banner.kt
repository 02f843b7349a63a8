package de.draveria.domain.entities.campaign

/**
 * Banner data, it will contain url for banner
 */
data class Banner(
    val url: String?
)
