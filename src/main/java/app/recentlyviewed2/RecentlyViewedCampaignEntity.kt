package app.recentlyviewed2

import de.draveria.domain.entities.campaign.Campaign
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Entity to store Data of a Campaign
 *
 * The endDate is stored in the entity to be able to manage the expiration of a campaign.
 * The endDateFormatted is stored to show it without having to recalculate it
 */
data class RecentlyViewedCampaignEntity(
    val slug: String,
    val endDate: Long,
    val endDateFormatted: String
) {
    companion object {
        /**
         * This formatter is shared by every fromCampaign call through the companion object.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

        /**
         * A null parse result becomes endDate 0L, and a missing formatted end time becomes an
         * empty string.
         */
        fun fromCampaign(campaign: Campaign): RecentlyViewedCampaignEntity {
            return RecentlyViewedCampaignEntity(
                campaign.urlKey,
                dateFormat.parse(campaign.endTime)?.time ?: 0L,
                campaign.endTimeFormatted ?: ""
            )
        }
    }
}
