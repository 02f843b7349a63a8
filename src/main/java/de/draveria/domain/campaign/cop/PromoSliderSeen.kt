/*
 * Action with no data reporting that the promo slider was seen; the sections stay unchanged.
 */
package de.draveria.domain.campaign.cop

object PromoSliderSeen : CurrentCampaignsAction()
