/*
 * Immutable snapshot of the campaigns screen that the reducer rebuilds on every action. The
 * defaults describe the first state, which starts with loading set and no content, errors or
 * promotion banner.
 */
package app.home.section

import app.core.mvi.ViewState
import app.startmessage2.AppStartSection
import de.draveria.domain.entities.campaign.Campaign
import de.draveria.domain.entities.campaign.CopItem
import de.draveria.domain.entities.campaign.TopPromotionalBarSection

data class CurrentCampaignsViewState(
    val componentsConfig: List<CopItem> = emptyList(),
    val componentsContent: List<AppStartSection> = emptyList(),
    val serverTime: String = "",
    val welmeLin: List<Campaign> = emptyList(),
    val loading: Boolean = true,
    val error: Throwable? = null,
    val blockingError: Throwable? = null,
    val promotionBanner: TopPromotionalBarSection? = null,
) : ViewState
