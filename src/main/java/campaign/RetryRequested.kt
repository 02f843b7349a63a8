/*
 * Stateless singleton action asking to retry after a failed campaign load.
 */
package campaign

object RetryRequested : CampaignAction()
