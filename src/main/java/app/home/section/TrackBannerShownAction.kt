/*
 * An action of the current campaigns section carrying a shown banner's name.
 */
package app.home.section

data class TrackBannerShownAction(val bannerName: String) : CurrentCampaignsAction()
