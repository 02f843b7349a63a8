/*
 * Groups optional text with its optional color and font; any of the three may be null.
 */
package de.draveria.domain.entities.campaign.ci

data class CiText (
    val text: String?,
    val textColor: String?,
    val font: String?
)
