/*
 * Argument-free action, a single shared instance, that shows the expired campaign state.
 */
package de.draveria.domain.campaign

object ShowCampaignExpired : CampaignDetailsAction()
