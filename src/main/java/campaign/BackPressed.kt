/*
 * Stateless singleton CampaignAction that signals a back press.
 */
package campaign

object BackPressed : CampaignAction()
