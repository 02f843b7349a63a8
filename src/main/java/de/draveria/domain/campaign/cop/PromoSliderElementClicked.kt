/*
 * Reports a click in the promo slider with its tracking name and position.
 */
package de.draveria.domain.campaign.cop

data class PromoSliderElementClicked(
    val trackingName: String,
    val position: Int,
) : CurrentCampaignsAction()
