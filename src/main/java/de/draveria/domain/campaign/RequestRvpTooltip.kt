/*
 * Argument-free action, a single shared instance, that asks for the tooltip.
 */
package de.draveria.domain.campaign

object RequestRvpTooltip : CampaignDetailsAction()
