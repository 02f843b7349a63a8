/*
 * Argument-free action, a single shared instance, that requests the current campaigns.
 */
package de.draveria.domain.campaign

object GetCurrentCampaigns : CampaignDetailsAction()
