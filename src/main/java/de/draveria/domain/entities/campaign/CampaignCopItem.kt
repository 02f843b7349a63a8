package de.draveria.domain.entities.campaign

/**
 * Feed entry that wraps exactly one campaign.
 */
data class CampaignCopItem(val campaign: Campaign) : CopItem()
