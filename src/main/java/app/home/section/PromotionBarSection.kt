/*
 * Action describing a promotion bar by config id, background colour string and tabs.
 */
package app.home.section

import de.draveria.domain.entities.campaign.TopPromotionalBarTab

data class PromotionBarSection(
        val configId: String,
        val backgroundColor: String,
        val tabs: List<TopPromotionalBarTab>
) : CurrentCampaignsAction() {

    /**
     * The string form uses the ShowPromotionBar label.
     */
    override fun toString(): String = "ShowPromotionBar(configId=$configId, backgroundColor=$backgroundColor, tabs=$tabs)"
}
