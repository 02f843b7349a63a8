/*
 * Action recording a click on the live shopping call to action.
 */
package de.draveria.domain.campaign

data class LiveShoppingCtaClicked(val idCampaign: String): CampaignDetailsAction()
