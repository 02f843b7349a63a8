/*
 * Wraps a campaign as an app start section that never reports itself empty.
 */
package de.draveria.domain.entities.campaign

import app.startmessage2.AppStartSection

data class CampaignSection(
    override val id: String,
    val campaign: Campaign
) : AppStartSection(id) {
    override fun isEmpty(): Boolean {
        return false
    }
}
