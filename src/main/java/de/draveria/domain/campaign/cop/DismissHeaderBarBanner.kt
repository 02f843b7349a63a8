/*
 * Action to dismiss a banner by id; the reducer changes no sections for it.
 */
package de.draveria.domain.campaign.cop

data class DismissHeaderBarBanner(
    val bannerId: String,
    val bannerName: String?,
) : CurrentCampaignsAction()
