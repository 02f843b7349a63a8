/*
 * Action requesting the Christmas banner for the campaign with this slug.
 */
package de.draveria.domain.campaign

data class GetXmasBanner(val slug: String) : CampaignDetailsAction()
