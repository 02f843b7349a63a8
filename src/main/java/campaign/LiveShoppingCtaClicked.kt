/*
 * Action carrying the campaign id and slug when the live shopping CTA is clicked.
 */
package campaign

data class LiveShoppingCtaClicked(
    val campaignId: String,
    val campaignSlug: String) : CampaignAction()
