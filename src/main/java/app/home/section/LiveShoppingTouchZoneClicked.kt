/*
 * Click action with campaign id and slug; the reducer leaves content unchanged.
 */
package app.home.section

data class LiveShoppingTouchZoneClicked(val campaignId: String, val campaignSlug: String) : CurrentCampaignsAction()
