/*
 * Counts of campaigns ending soon, ending today and starting today.
 */
package de.draveria.domain.entities.campaign

data class CurrentCampaignsSummary(
    val endingSoon: Int,
    val endingToday: Int,
    val startingToday: Int
)
