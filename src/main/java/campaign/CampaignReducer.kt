/*
 * Folds one CampaignAction into the previous CampaignDetailsViewState and builds a new one,
 * without changing either. Each field of the result comes from its own private helper. Helpers
 * that receive the state carry the old value forward unless the action supplies a new one. Helpers
 * that see only the action give a value that lasts for just the update that action causes.
 * GetCampaign works in two ways: from the slider it clears products, keeps both banners and resets
 * sorting to STANDARD; otherwise it keeps products and sorting but drops both banners.
 */
package campaign

import app.core.mvi.Reducer
import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner
import de.draveria.domain.entities.campaign.Campaign
import de.draveria.domain.entities.campaign.GridItem
import de.draveria.domain.entities.campaign.Sorting
import de.draveria.domain.entities.campaign.XmasBanner
import com.callaria.android.web.entities.ShareChannel

class CampaignReducer : Reducer<CampaignDetailsViewState, CampaignAction> {

    /**
     * Every field is rebuilt on each call, so a field added to the view state needs a helper here.
     * Carried-forward values survive only if the returned state is passed in with the next action.
     */
    override fun reduce(state: CampaignDetailsViewState, action: CampaignAction): CampaignDetailsViewState =
        CampaignDetailsViewState(
            campaign = selectCampaign(state, action),
            currentCampaigns = selectCampaigns(state, action),
            currentCampaignPosition = selectCurrentPosition(state, action),
            products = selectProducts(state, action),
            headerBarBanner = selectHeaderBanner(state, action),
            themeDayBanner = selectThemeDay(state, action),
            nextPage = selectNextPage(state, action),
            sharingOptions = selectChannels(state, action),
            xmasBanner = extractXmasBanner(action),
            sorting = selectSorting(state, action),
            loading = shouldClearProducts(action),
            refreshing = isClearingProducts(action),
            loadingNext = hasPendingPage(state, action),
            sharing = shouldShowProgress(state, action),
            expired = isLoadingNextPage(action),
            notStarted = isLoadingMore(action),
            error = extractShowError(action),
            paginationError = extractPaginationError(action),
            refreshHeader = shouldRefreshHeader(action),
            trackedCampaignName = selectName(action, state),
            navigateToPdp = selectLoading(state, action),
            showPushNotificationPermissionPrompt = isStartLoading(action),
            showSortingDialog = isStopLoading(action)
        )

    private fun selectCampaign(state: CampaignDetailsViewState, action: CampaignAction): Campaign? = when (action) {
        is ShowPrefilledCampaign -> action.campaign
        is UpdateCampaign -> action.campaign
        else -> state.campaign
    }

    private fun selectCampaigns(state: CampaignDetailsViewState, action: CampaignAction): List<Campaign> = when (action) {
        is UpdateCurrentCampaigns -> action.currentCampaigns
        else -> state.currentCampaigns
    }

    /**
     * A GetCampaign with a null position keeps the current index rather than resetting it.
     */
    private fun selectCurrentPosition(state: CampaignDetailsViewState, action: CampaignAction): Int = when (action) {
        is GetCampaign -> action.position ?: state.currentCampaignPosition
        is UpdateCurrentCampaigns -> action.currentCampaignPosition
        else -> state.currentCampaignPosition
    }

    private fun selectProducts(state: CampaignDetailsViewState, action: CampaignAction): List<GridItem> {
        val items: List<GridItem> = when (action) {
            is UpdateCampaignDetails -> {
                if (action.mergeProducts) {
                    // Merging appends the whole incoming page unless every item is already
                    // present. With [a, b] and incoming [b, c] the result is [a, b, b, c], while
                    // incoming [a] or an empty page leaves [a, b] unchanged.
                    if (!state.products.containsAll(action.details.products)) {
                        state.products + action.details.products
                    } else {
                        state.products
                    }
                } else {
                    action.details.products
                }
            }
            is ClearProducts, is UpdateSorting -> emptyList()
            is GetCampaign -> if (action.fromSlider) emptyList() else state.products
            else -> state.products
        }

        return items
    }

    /**
     * UpdateCampaignDetails always overwrites the banner, so a details page without one clears it.
     */
    private fun selectHeaderBanner(state: CampaignDetailsViewState, action: CampaignAction): HeaderBarBanner? = when (action) {
        is ShowPrefilledCampaign -> action.headerBarBanner
        is UpdateCampaignDetails -> action.details.headerBarBanner
        is GetCampaign -> if (action.fromSlider) state.headerBarBanner else null
        else -> state.headerBarBanner
    }

    /**
     * Details replace the stored value with their themeDay's cdpBanner even when that is null.
     */
    private fun selectThemeDay(state: CampaignDetailsViewState, action: CampaignAction): String? = when (action) {
        is ShowPrefilledCampaign -> action.campaign.themeDay
        is UpdateCampaignDetails -> action.details.themeDay.cdpBanner
        is GetCampaign -> if (action.fromSlider) state.themeDayBanner else null
        else -> state.themeDayBanner
    }

    /**
     * Only UpdateCampaignDetails changes nextPage, including to null; hasPendingPage reads this
     * stored value.
     */
    private fun selectNextPage(state: CampaignDetailsViewState, action: CampaignAction): String? = when (action) {
        is UpdateCampaignDetails -> action.details.nextPage
        else -> state.nextPage
    }

    /**
     * A details update without sharing options or channels keeps the previous map, so details can
     * replace channels but never clear them.
     */
    private fun selectChannels(state: CampaignDetailsViewState, action: CampaignAction): HashMap<String, ShareChannel>? = when (action) {
        is UpdateCampaignDetails -> action.details.sharingOptions?.channels ?: state.sharingOptions
        else -> state.sharingOptions
    }

    /**
     * The when yields null in every other case, and the elvis then keeps the stored sorting; only
     * UpdateSorting and a slider GetCampaign change it.
     */
    private fun selectSorting(state: CampaignDetailsViewState, action: CampaignAction): Sorting = when (action) {
        is UpdateSorting -> action.sorting
        is GetCampaign -> if (action.fromSlider) Sorting.STANDARD else null
        else -> null
    } ?: state.sorting

    /**
     * Any action other than ShowXmasBanner resets the banner to null.
     */
    private fun extractXmasBanner(action: CampaignAction): XmasBanner? = when (action) {
        is ShowXmasBanner -> action.xmasBanner
        else -> null
    }

    private fun shouldRefreshHeader(action: CampaignAction): Boolean = when (action) {
        is ShowPrefilledCampaign -> true
        is UpdateCampaign -> action.refreshHeader
        else -> false
    }

    /**
     * The result feeds the loading field, which therefore stays true only until the next action of
     * another kind.
     */
    private fun shouldClearProducts(action: CampaignAction): Boolean = when (action) {
        is GetCampaign, is GetCampaignDetails, is ClearProducts, is UpdateSorting -> true
        else -> false
    }

    private fun isClearingProducts(action: CampaignAction): Boolean = action is ClearProducts

    /**
     * Unlike most flags here this one is sticky: after ShowProgress it stays true through every
     * action until RefreshRequested.
     */
    private fun shouldShowProgress(state: CampaignDetailsViewState, action: CampaignAction): Boolean =
        when (action) {
            is ShowProgress -> true
            is RefreshRequested -> false
            else -> state.sharing
        }

    /**
     * True only when CampaignClosed arrives while a non-empty nextPage is stored; an empty string
     * counts as no page.
     */
    private fun hasPendingPage(state: CampaignDetailsViewState, action: CampaignAction): Boolean = when (action) {
        is CampaignClosed -> !state.nextPage.isNullOrEmpty()
        else -> false
    }

    private fun isLoadingNextPage(action: CampaignAction) = action is LoadNextPage

    /**
     * Errors are one-shot: the next action of any other kind sets this back to null, and the
     * pagination error below behaves the same way.
     */
    private fun extractShowError(action: CampaignAction): Throwable? = (action as? ShowError)?.error

    private fun isLoadingMore(action: CampaignAction): Boolean = action is LoadMore

    private fun extractPaginationError(action: CampaignAction): Throwable? = (action as? ShowPaginationError)?.error

    /**
     * The tracked name follows only UpdateCampaign; ShowPrefilledCampaign changes the campaign but
     * not this name.
     */
    private fun selectName(action: CampaignAction, state: CampaignDetailsViewState) = if (action is UpdateCampaign) {
        action.campaign.name
    } else {
        state.trackedCampaignName
    }

    // Set once on the initial load, then reset to false after it has been true.
    private fun selectLoading(state: CampaignDetailsViewState, action: CampaignAction): Boolean? =
        if (state.navigateToPdp == null && action is InitialLoad) {
            true
        } else if (state.navigateToPdp == true) {
            // Once false, the value never returns to null, so a later InitialLoad cannot set it
            // true again; before any InitialLoad it stays null.
            false
        } else state.navigateToPdp

    private fun isStartLoading(action: CampaignAction): Boolean = action is StartLoading

    private fun isStopLoading(action: CampaignAction): Boolean = action is StopLoading
}
