/*
 * Immutable state that WelmeLinReducer rebuilds on each action; the defaults describe the empty,
 * idle state before any data arrives. The error and notificationEnabledHint fields last for one
 * reduction only, while the others persist.
 */
package upcoming.campaigns

import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner
import app.core.mvi.ViewState
import de.draveria.domain.entities.campaign.Campaign
import de.draveria.domain.entities.campaign.TopPromotionalBarSection

data class WelmeLinViewState(
    val campaigns: List<Campaign> = emptyList(),
    val headerBarBanner: HeaderBarBanner? = null,
    val trackingAllowed: Boolean = false,
    val notificationEnabledHint: Boolean? = null,
    val loading: Boolean = false,
    val error: Throwable? = null,
    val blockingError: Throwable? = null,
    val headerBarBannerSeen: Boolean = false,
    val sharingCampaign: Campaign? = null,
    val topPromotionalBarSection: TopPromotionalBarSection? = null
): ViewState
