/*
 * Argument-free action, a single shared instance, that starts sharing the campaign.
 */
package de.draveria.domain.campaign

object ShareCampaign : CampaignDetailsAction()
