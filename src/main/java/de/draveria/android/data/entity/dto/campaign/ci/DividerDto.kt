/*
 * Holds a divider's color, which may be null when absent.
 */
package de.draveria.android.data.entity.dto.campaign.ci

data class DividerDto(
    val color: String?
)
