/*
 * Builds Segment campaign properties from deeplink query parameters for both the club and the shop
 * deeplink-opened events. Both public extensions share one private mapper, which nests the result
 * under a single "campaign" key.
 */
package analytics2

import analytics.club.ClubEvent
import analytics.club.ShopAnalyticsEvent
import com.segment.analytics.Properties

object CampaignProperties {
    fun ClubEvent.DeeplinkOpened.campaignPropertiesOfSession() = parameters.toCampaignProperties()

    fun ShopAnalyticsEvent.DeeplinkOpened.campaignPropertiesOfQuery() =
        parameters.toCampaignProperties()

    private fun Map<String, String>.toCampaignProperties(): Properties {
        return Properties().apply {
            put("campaign", Properties().apply {
                // Only keys that are present are copied, so a map with no utm_ keys still yields
                // an empty "campaign" object; for example, utm_campaign=spring becomes
                // campaign.name=spring.
                this@toCampaignProperties["utm_source"]?.let { put("source", it) }
                this@toCampaignProperties["utm_campaign"]?.let { put("name", it) }
                this@toCampaignProperties["utm_medium"]?.let { put("medium", it) }
                this@toCampaignProperties["utm_content"]?.let { put("content", it) }
                this@toCampaignProperties["utm_term"]?.let { put("term", it) }
            })
        }
    }
}
