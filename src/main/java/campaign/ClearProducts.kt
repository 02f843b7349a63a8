/*
 * Action that empties the product list and raises the loading and refreshing flags.
 */
package campaign

object ClearProducts : CampaignAction()
