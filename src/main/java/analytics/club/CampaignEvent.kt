package analytics.club

/**
 * A feature interaction, told apart by its label.
 */
sealed interface CampaignEvent : AnalyticsEvent {

    val interactionLabel: String
}
