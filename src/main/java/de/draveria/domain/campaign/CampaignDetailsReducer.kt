/*
 * Turns the current campaign details view state and one action into a whole new state. reduce asks
 * one select or is helper per field, each reading the same old state and action independently, so
 * no field depends on another's new value. Most helpers keep the old value unless the action
 * carries a replacement. Flags and one-shot values such as errors, expiry, not-started, xmas
 * banner and tooltip reset on the next unrelated action, so the view sees each of them for exactly
 * one state.
 */
package de.draveria.domain.campaign

import de.draveria.domain.entities.campaign.Campaign
import de.draveria.domain.entities.campaign.GridItem
import de.draveria.domain.entities.campaign.ShareChannel
import de.draveria.domain.entities.campaign.Sorting
import de.draveria.domain.entities.campaign.XmasBanner
import app.core.mvi.Reducer
import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner

class CampaignDetailsReducer :
    Reducer<CampaignDetailsViewState, CampaignDetailsAction> {

    private fun selectCampaign(
        state: CampaignDetailsViewState,
        action: CampaignDetailsAction
    ): Campaign? {
        // getOrNull means a prefilled position outside the list yields a null campaign instead of
        // throwing; for example, position 3 with two campaigns gives null.
        return when (action) {
            is ShowPrefilledCampaign -> action.campaigns.getOrNull(action.position)
            is UpdateCampaign -> action.campaign
            else -> state.campaign
        }
    }

    private fun selectPage(
        state: CampaignDetailsViewState,
        action: CampaignDetailsAction
    ): Int {
        // A GetCampaign with a null position keeps the current position instead of resetting it.
        return when (action) {
            is ShowPrefilledCampaign -> action.position
            is GetCampaign -> action.position ?: state.currentCampaignPosition
            else -> state.currentCampaignPosition
        }
    }

    private fun selectCampaigns(
        state: CampaignDetailsViewState,
        action: CampaignDetailsAction
    ): List<Campaign> {
        return when (action) {
            is ShowPrefilledCampaign -> action.campaigns
            is UpdateCurrentCampaigns -> action.currentCampaigns
            else -> state.currentCampaigns
        }
    }

    /**
     * Any action other than ShowError yields null, so an error message lasts for one state only.
     */
    private fun selectErrorMessage(action: CampaignDetailsAction) =
        (action as? ShowError)?.message

    private fun isCampaignExpired(action: CampaignDetailsAction): Boolean =
        action is ShowCampaignExpired

    private fun selectHeaderBarBanner(
        state: CampaignDetailsViewState,
        action: CampaignDetailsAction
    ): HeaderBarBanner? {
        // A GetCampaign not from the slider clears the banner, since takeIf returns null; one from
        // the slider keeps the current banner.
        return when (action) {
            is ShowPrefilledCampaign -> action.headerBarBanner
            is UpdateCampaignDetails -> action.details.headerBarBanner
            is GetCampaign -> state.headerBarBanner.takeIf { action.isFromSlider }
            else -> state.headerBarBanner
        }
    }

    /**
     * These four actions make the view reload; the flag is false again on the next action.
     */
    private fun isReloadAction(action: CampaignDetailsAction) =
        action is GetCampaign ||
                action is GetCampaignDetails ||
                action is Refresh ||
                action is UpdateSorting

    private fun shouldLoadNextPage(
        state: CampaignDetailsViewState,
        action: CampaignDetailsAction
    ): Boolean {
        // Paging needs a non-empty next page token: with nextPage null or empty, LoadNextPage
        // leaves isNextPage false.
        return action is LoadNextPage && state.nextPage.isNullOrEmpty().not()
    }

    private fun selectNextPage(
        state: CampaignDetailsViewState,
        action: CampaignDetailsAction
    ): String? {
        return when (action) {
            is UpdateCampaignDetails -> action.details.nextPage
            else -> state.nextPage
        }
    }

    private fun isCampaignNotStarted(action: CampaignDetailsAction): Boolean =
        action is ShowCampaignNotStarted

    private fun selectProducts(
        state: CampaignDetailsViewState,
        action: CampaignDetailsAction
    ): List<GridItem> {
        // mergeProducts appends the new page to what is shown, so 20 items plus a 20-item page
        // gives 40; otherwise the page replaces the list.
        return when (action) {
            is UpdateCampaignDetails -> if (action.mergeProducts) {
                state.products + action.details.products
            } else {
                action.details.products
            }
            is UpdateSorting, is Refresh -> emptyList()
            is GetCampaign -> if (action.isFromSlider) emptyList() else state.products
            else -> state.products
        }
    }

    private fun selectShowRvpTooltip(
        action: CampaignDetailsAction,
        state: CampaignDetailsViewState
    ): Boolean {
        // A tooltip request shows it only if the state's refresh-header flag is set; every other
        // action outside these three hides it.
        return when (action) {
            is ShowPrefilledCampaign -> true
            is RequestRvpTooltip -> state.isRefreshHeader
            is UpdateCampaign -> action.refreshHeader
            else -> false
        }
    }

    private fun isRefresh(action: CampaignDetailsAction) = action is Refresh

    private fun selectShareEnabled(
        state: CampaignDetailsViewState,
        action: CampaignDetailsAction
    ): Boolean {
        // Sharing stays on from ShareCampaign until CampaignShared turns it off; other actions
        // keep it.
        return when (action) {
            is ShareCampaign -> true
            is CampaignShared -> false
            else -> state.isSharing
        }
    }

    private fun selectShareChannels(
        state: CampaignDetailsViewState,
        action: CampaignDetailsAction
    ): HashMap<String, ShareChannel> {
        // Falls back to the current channels when the action is not UpdateCampaignDetails or
        // carries no channels.
        return (action as? UpdateCampaignDetails)?.details?.sharingOptions?.channels
            ?: state.sharingOptions
    }

    private fun isRvpTooltip(action: CampaignDetailsAction) = action is ShowRvpTooltip

    private fun selectSorting(
        state: CampaignDetailsViewState,
        action: CampaignDetailsAction
    ): Sorting? {
        // Opening a campaign from the slider resets sorting to STANDARD; other GetCampaign actions
        // keep the current sorting.
        return when (action) {
            is UpdateSorting -> action.sorting
            is GetCampaign -> (Sorting.STANDARD.takeIf { action.isFromSlider } ?: state.sorting)
            else -> state.sorting
        }
    }

    private fun selectThemeBanner(
        state: CampaignDetailsViewState,
        action: CampaignDetailsAction
    ): String? {
        // A prefilled campaign supplies its themeDay directly, and null if its position is out of
        // range; details supply themeDay.cdpBanner.
        return when (action) {
            is ShowPrefilledCampaign -> {
                val campaign = action.campaigns.getOrNull(action.position)
                campaign?.themeDay
            }
            is UpdateCampaignDetails -> action.details.themeDay.cdpBanner
            is GetCampaign -> state.themeDayBanner.takeIf { action.isFromSlider }
            else -> state.themeDayBanner
        }
    }

    /**
     * Only ShowXmasBanner sets the banner, so it is cleared on the next action.
     */
    private fun selectXmasBanner(action: CampaignDetailsAction): XmasBanner? =
        (action as? ShowXmasBanner)?.banner

    override fun reduce(
        state: CampaignDetailsViewState,
        action: CampaignDetailsAction
    ): CampaignDetailsViewState {
        val campaign = selectCampaign(state, action)
        val campaigns = selectCampaigns(state, action)
        val page = selectPage(state, action)
        val products = selectProducts(state, action)
        val headerBarBanner = selectHeaderBarBanner(state, action)
        val themeBanner = selectThemeBanner(state, action)
        val nextPage = selectNextPage(state, action)
        val shareChannels = selectShareChannels(state, action)
        val xmasBanner = selectXmasBanner(action)
        val sorting = selectSorting(state, action)
        val isReloadActions = isReloadAction(action)
        val isRefresh = isRefresh(action)
        val shouldLoadNextPage = shouldLoadNextPage(state, action)
        val isSharingEnabled = selectShareEnabled(state, action)
        val isCampaignExpired = isCampaignExpired(action)
        val isCampaignNotStarted = isCampaignNotStarted(action)
        val isRvpTooltip = isRvpTooltip(action)
        val errorMessage = selectErrorMessage(action)
        val showRvpTooltip = selectShowRvpTooltip(action, state)
        // Every field is set from the values above, so any field not chosen by this action reverts
        // to its helper's default, not to the old state.
        return CampaignDetailsViewState(
            campaign = campaign,
            currentCampaigns = campaigns,
            currentCampaignPosition = page,
            products = products,
            headerBarBanner = headerBarBanner,
            themeDayBanner = themeBanner,
            nextPage = nextPage,
            sharingOptions = shareChannels,
            xmasBanner = xmasBanner,
            sorting = sorting,
            isReloadAction = isReloadActions,
            isRefresh = isRefresh,
            isNextPage = shouldLoadNextPage,
            isSharing = isSharingEnabled,
            isCampaignExpired = isCampaignExpired,
            isCampaignNotStarted = isCampaignNotStarted,
            isRvpTooltip = isRvpTooltip,
            errorMessage = errorMessage,
            showRvpTooltip = showRvpTooltip,
        )
    }
}
