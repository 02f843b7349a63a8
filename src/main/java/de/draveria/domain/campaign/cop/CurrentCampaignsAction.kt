/*
 * Sealed root of every action that CurrentCampaignsReducer matches in its when expressions.
 */
package de.draveria.domain.campaign.cop

sealed class CurrentCampaignsAction
