/*
 * Argument-free action, a single shared instance, that shows the not-started campaign state.
 */
package de.draveria.domain.campaign

object ShowCampaignNotStarted : CampaignDetailsAction()
