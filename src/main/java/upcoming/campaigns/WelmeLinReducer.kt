/*
 * Builds each new WelmeLinViewState by passing the old state and incoming action through one
 * function per field. Most fields are sticky, copying the old value unless a specific action
 * targets them. The error and notificationEnabledHint fields are transient and come only from the
 * current action. UpdateWelmeLinData is the action that moves the most fields at once: campaigns,
 * banner, loading, blocking error and tracking.
 */
package upcoming.campaigns

import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner
import app.core.mvi.Reducer
import de.draveria.domain.entities.campaign.Campaign
import de.draveria.domain.entities.campaign.TopPromotionalBarSection

class WelmeLinReducer :
    Reducer<WelmeLinViewState, CampaignAction> {
    override fun reduce(
        state: WelmeLinViewState,
        action: CampaignAction
    ): WelmeLinViewState {
        // A fresh object is built instead of copy(), so a new state field must be wired in here or
        // it falls back to its default on every action.
        return WelmeLinViewState(
            campaigns = reduceCampaigns(state, action),
            headerBarBanner = reduceHeaderBarBanner(state, action),
            trackingAllowed = reduceTrackingAllowed(state, action),
            notificationEnabledHint = reduceNotificationEnabledHint(action),
            loading = reduceLoading(state, action),
            error = reduceError(action),
            blockingError = reduceBlockingError(state, action),
            headerBarBannerSeen = reduceHeaderBarBannerSeen(state, action),
            sharingCampaign = reduceSharingCampaign(state, action),
            topPromotionalBarSection = reduceTopPromotionalBarSection(state, action)
        )
    }

    private fun reduceBlockingError(
        state: WelmeLinViewState,
        action: CampaignAction
    ): Throwable? {
        // Example: ShowBlockingError(e) then ShowError(x) keeps e, because only a fetch or a data
        // update clears it.
        return when (action) {
            is ShowBlockingError -> action.error
            is GetWelmeLinData, is UpdateWelmeLinData -> null
            else -> state.blockingError
        }
    }

    // The error is one-shot: every action other than ShowError clears it.
    private fun reduceError(action: CampaignAction): Throwable? {
        return (action as? ShowError)?.error
    }

    private fun reduceHeaderBarBanner(
        state: WelmeLinViewState,
        action: CampaignAction
    ): HeaderBarBanner? {
        // Only loaded data replaces the banner; DismissHeaderBarBanner leaves it as is.
        return if (action is UpdateWelmeLinData) {
            action.welmeLin.headerBarBanner
        } else {
            state.headerBarBanner
        }
    }

    private fun reduceHeaderBarBannerSeen(
        state: WelmeLinViewState,
        action: CampaignAction
    ): Boolean {
        return if (action is MarkHeaderBarBannerSeen) {
            true
        } else {
            state.headerBarBannerSeen
        }
    }

    private fun reduceLoading(state: WelmeLinViewState, action: CampaignAction): Boolean {
        // Example: GetWelmeLinData then ShowBlockingError gives loading true, then false;
        // unrelated actions keep the flag.
        return when (action) {
            is GetWelmeLinData -> true
            is UpdateWelmeLinData, is ShowError, is ShowBlockingError -> false
            else -> state.loading
        }
    }

    private fun reduceNotificationEnabledHint(action: CampaignAction): Boolean? {
        // Like the error, the hint is transient: any other action yields null.
        return (action as? UpdateCampaignNotificationStatus)?.isNotificationEnabled
    }

    private fun reduceSharingCampaign(
        state: WelmeLinViewState,
        action: CampaignAction
    ): Campaign? {
        // The sharing campaign persists until an action replaces or clears it.
        return when (action) {
            is SetSharingCampaign -> action.campaign
            is ClearSharingCampaign -> null
            else -> state.sharingCampaign
        }
    }

    private fun reduceTopPromotionalBarSection(
        state: WelmeLinViewState,
        action: CampaignAction
    ): TopPromotionalBarSection? {
        // The section is rebuilt wholesale, so tabs from an earlier update are not merged.
        return if (action is UpdateTopPromotionalBar) {
            TopPromotionalBarSection(
                "", action.backgroundColor, action.topPromotionalBar
            )
        } else {
            state.topPromotionalBarSection
        }
    }

    private fun reduceTrackingAllowed(
        state: WelmeLinViewState,
        action: CampaignAction
    ): Boolean {
        // Example: UpdateWelmeLinData with isTrackingAllowed null and a prior value of true yields
        // true, while UpdateTrackingDataSettings(false) always overwrites it.
        return when (action) {
            is UpdateTrackingDataSettings -> action.isTrackingAllowed
            is UpdateWelmeLinData -> action.isTrackingAllowed ?: state.trackingAllowed
            else -> state.trackingAllowed
        }
    }

    private fun reduceCampaigns(state: WelmeLinViewState, action: CampaignAction): List<Campaign> {
        // The loaded campaign list replaces the old one wholesale; an empty list empties it.
        return if (action is UpdateWelmeLinData) {
            action.welmeLin.campaigns
        } else {
            state.campaigns
        }
    }
}
