/*
 * Holds the immutable screen state for campaign details. As a data class, it is changed through
 * copy(). Every field has a default, so an instance built with no arguments describes an idle
 * screen: no campaign, no products, STANDARD sorting and every flag off.
 */
package campaign

import app.core.mvi.ViewState
import de.draveria.domain.entities.campaign.Campaign
import de.draveria.domain.entities.campaign.GridItem
import de.draveria.domain.entities.campaign.Sorting
import de.draveria.domain.entities.campaign.XmasBanner
import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner
import com.callaria.android.web.entities.ShareChannel

/**
 * currentCampaignPosition starts at -1, which is not a valid index into currentCampaigns, so it
 * must not be used to index that list until it is set. navigateToPdp is a nullable Boolean, so it
 * has a third, unset state besides true and false.
 */
data class CampaignDetailsViewState(
    val campaign: Campaign? = null,
    val currentCampaigns: List<Campaign> = listOf(),
    val currentCampaignPosition: Int = -1,
    val products: List<GridItem> = listOf(),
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
    val error: Throwable? = null,
    val paginationError: Throwable? = null,
    val refreshHeader: Boolean = false,
    val trackedCampaignName: String? = null,
    val navigateToPdp: Boolean? = null,
    val showPushNotificationPermissionPrompt: Boolean = false,
    val showSortingDialog: Boolean = false
) : ViewState
