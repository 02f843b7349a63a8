/*
 * Sets showSortingDialog true for only the single update it triggers.
 */
package campaign

object StopLoading : CampaignAction()
