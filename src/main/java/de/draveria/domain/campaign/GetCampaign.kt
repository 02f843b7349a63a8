/*
 * Action loading a campaign by slug, with optional position, target and slider flag.
 */
package de.draveria.domain.campaign

data class GetCampaign(val slug: String, val position: Int? = null, val targetedCampaign: String? = null, val fromSlider: Boolean = false) : CampaignDetailsAction()
