/*
 * Stateless singleton action sent when the not-started campaign state is dismissed.
 */
package campaign

object NotStartedDismissed : CampaignAction()
