package de.draveria.android.data.entity.dto.campaign

import de.draveria.domain.entities.campaign.CurrentCampaignsSummary
import com.google.gson.annotations.SerializedName as c_2

data class CurrentCampaignsSummaryDto(
        @c_2("ending_soon")
        var endingSoon: Int?,
        @c_2("ending_today")
        var endingToday: Int?,
        @c_2("starting_today")
        var startingToday: Int?
) {
    fun map(): CurrentCampaignsSummary? {
        // The summary exists only when startingToday is present; missing ending counts default to
        // 0.
        return startingToday?.let { startingTodayCampaigns ->
            CurrentCampaignsSummary(
                    endingSoonCampaigns = endingSoon ?: 0,
                    endingTodayCampaigns = endingToday ?: 0,
                    startingTodayCampaigns = startingTodayCampaigns
            )
        }
    }
}
