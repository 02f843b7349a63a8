/*
 * Stores a campaign's slug and end time for the recently viewed list.
 */
package de.draveria.android.data.product

import de.draveria.domain.entities.campaign.Campaign
import java.text.SimpleDateFormat
import java.util.Locale

data class RecentlyViewedCampaignEntity(
    val slug: String,
    val endDate: Long,
    val endDateFormatted: String
) {
    companion object {
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

        /**
         * urlKey becomes the slug. endTime is parsed with the fixed pattern in the default time
         * zone into epoch millis, with 0 on a null parse. A missing formatted end becomes "".
         */
        fun fromCampaign(campaign: Campaign) = campaign.run {
            RecentlyViewedCampaignEntity(
                urlKey,
                dateFormat.parse(endTime)?.time ?: 0,
                endTimeFormatted ?: ""
            )
        }
    }
}
