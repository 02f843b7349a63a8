package analytics.club

/**
 * Events of this kind are tied to one campaign through its slug.
 */
interface CampaignEvent : AnalyticsEvent {

    /**
     * Slug of the campaign
     */
    val campaignSlug: String
}
