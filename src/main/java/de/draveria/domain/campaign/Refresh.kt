/*
 * Argument-free action, a single shared instance, that reloads the campaign details.
 */
package de.draveria.domain.campaign

object Refresh : CampaignDetailsAction()
