/*
 * Fetch trigger, and the only action for which the reducer sets loading to true.
 */
package de.draveria.domain.campaign.cop

object GetCurrentCampaigns : CurrentCampaignsAction()
