/*
 * Singleton action with no data that asks to show the RVP tooltip.
 */
package de.draveria.domain.campaign

object ShowRvpTooltip : CampaignDetailsAction()
