/*
 * Reducer rebuilds the promotional bar section from this colour and tab list.
 */
package upcoming.campaigns

import de.draveria.domain.entities.campaign.TopPromotionalBarTab

data class UpdateTopPromotionalBar(
    val backgroundColor: String,
    val topPromotionalBar: List<TopPromotionalBarTab>
): CampaignAction()
