/*
 * A CopItem holding one Campaign, with its id passed up to CopItem.
 */
package de.draveria.domain.entities.campaign

data class CampaignCopItem(override val id: String, val campaign: Campaign) : CopItem(id)
