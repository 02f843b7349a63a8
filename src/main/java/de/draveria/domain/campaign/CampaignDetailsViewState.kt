/*
 * Immutable state of the campaign details screen: the loaded campaign, its neighbours in the
 * current campaign list, the product grid, banners, paging cursor, sort order and status flags.
 * Being a data class, a changed state can be made with copy, and two states compare equal field by
 * field.
 */
package de.draveria.domain.campaign

import de.draveria.domain.entities.campaign.Campaign
import de.draveria.domain.entities.campaign.GridItem
import de.draveria.domain.entities.campaign.ShareChannel
import de.draveria.domain.entities.campaign.Sorting
import de.draveria.domain.entities.campaign.XmasBanner
import de.draveria.shared.domain.base.BaseViewState
import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner

/**
 * Every field has a default, so CampaignDetailsViewState() is a blank state: sorting is STANDARD,
 * every flag is false, and currentCampaignPosition is 0 even when currentCampaigns is empty.
 */
data class CampaignDetailsViewState(
    val campaign: Campaign? = null,
    val currentCampaigns: List<Campaign> = emptyList(),
    val currentCampaignPosition: Int = 0,
    val products: List<GridItem> = emptyList(),
    val headerBarBanner: HeaderBarBanner? = null,
    val themeDayBanner: String? = null,
    val nextPage: String? = null,
    val sharingOptions: HashMap<String, ShareChannel>? = null,
    val xmasBanner: XmasBanner? = null,
    val sorting: Sorting = Sorting.STANDARD,
    val loading: Boolean = false,
    val refreshing: Boolean = false,
    val loadingNext: Boolean = false,
    val sharing: Boolean = false,
    val expired: Boolean = false,
    val notStarted: Boolean = false,
    val error: String? = null,
    val showRvpTooltip: Boolean = false,
    val refreshHeader: Boolean = false
) : BaseViewState
