/*
 * Stateless singleton action asking for the next page of campaign products.
 */
package campaign

object NextPageRequested : CampaignAction()
