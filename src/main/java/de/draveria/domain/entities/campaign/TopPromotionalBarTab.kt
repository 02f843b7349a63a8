/*
 * Describes one promotional bar tab with a long and a short title, a list of tap actions and an
 * optional badge.
 */
package de.draveria.domain.entities.campaign

import de.draveria.domain.entities.OnTapAction

data class TopPromotionalBarTab(
    val title: String,
    val shortTitle: String,
    val trackingName: String,
    val actions: List<OnTapAction>,
    val badge: Badge?
)
