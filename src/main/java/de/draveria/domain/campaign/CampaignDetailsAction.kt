/*
 * Sealed root of the actions CampaignDetailsReducer switches on to build the next view state.
 */
package de.draveria.domain.campaign

sealed class CampaignDetailsAction
