/*
 * Toggle for one campaign's notification by slug; the reducer changes no persistent field.
 */
package upcoming.campaigns

data class SetCampaignNotification(val isChecked: Boolean, val slug: String): CampaignAction()
