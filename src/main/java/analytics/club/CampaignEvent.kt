package analytics.club

/**
 * A feature interaction, told apart by its label.
 */
interface CampaignEvent : AnalyticsEvent {

    val interactionLabel: String
}
