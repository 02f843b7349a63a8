/*
 * Holds an app start link's rel and href, both possibly absent.
 */
package de.draveria.shared.data.entity.dto

data class AppStartLinkDto(
    val rel: String?,
    val href: String?
)
