/*
 * Action recording that the live shopping call to action was shown.
 */
package de.draveria.domain.campaign

data class LiveShoppingCtaShown(val idCampaign: String): CampaignDetailsAction()
