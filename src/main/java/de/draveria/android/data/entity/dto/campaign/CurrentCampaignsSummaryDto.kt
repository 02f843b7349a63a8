/*
 * Maps the campaign count summary from the payload to the domain summary.
 */
package de.draveria.android.data.entity.dto.campaign

import de.draveria.domain.entities.campaign.CurrentCampaignsSummary
import com.google.gson.annotations.SerializedName

data class CurrentCampaignsSummaryDto(
        @SerializedName("ending_soon")
        var endingSoon: Int?,
        @SerializedName("ending_today")
        var endingToday: Int?,
        @SerializedName("starting_today")
        var startingToday: Int?
) {
    /**
     * Returns null when startingToday is missing; the other counts default to 0, so endingSoon 3
     * with endingToday absent gives 3 and 0.
     */
    fun map(): CurrentCampaignsSummary? {
        return startingToday?.let { startingTodayCampaigns ->
            CurrentCampaignsSummary(
                    endingSoon = endingSoon ?: 0,
                    endingToday = endingToday ?: 0,
                    startingToday = startingTodayCampaigns
            )
        }
    }
}
