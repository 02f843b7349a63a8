/*
 * Stateless singleton action sent when the expired-campaign state is dismissed.
 */
package campaign

object ExpiredDismissed : CampaignAction()
