/*
 * Action that carries the XmasBanner to show in campaign details.
 */
package de.draveria.domain.campaign

import de.draveria.domain.entities.campaign.XmasBanner

data class ShowXmasBanner(
    val banner: XmasBanner
) : CampaignDetailsAction()
