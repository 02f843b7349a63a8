/*
 * Argument-free action, a single shared instance, that requests the next product page.
 */
package de.draveria.domain.campaign

object LoadNextPage : CampaignDetailsAction()
