/*
 * Reports a header bar banner as seen; the reducer leaves the sections unchanged.
 */
package de.draveria.domain.campaign.cop

data class HeaderBarBannerSeen(val bannerName: String) : CurrentCampaignsAction()
