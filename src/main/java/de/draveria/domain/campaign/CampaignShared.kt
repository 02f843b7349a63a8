/*
 * Argument-free action, a single shared instance, for sharing a campaign.
 */
package de.draveria.domain.campaign

object CampaignShared : CampaignDetailsAction()
