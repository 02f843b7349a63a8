/*
 * Folds each VeldeNorAction into a new VeldeNorViewState, deciding every field separately from the
 * current state and the action. Loading and error follow LoadLookUrlAction and its outcome.
 * Banners change only on the imported banner action, and look and slider change only together on
 * UpdateLookAndSlider. Any other action yields a state equal to the current one.
 */
package veldenor

import app.core.mvi.Reducer
import veldenor.LoadLookUrlAction
import veldenor.AppBannerLoadedAction as UpdateBannersAction

class VeldeNorReducer : Reducer<VeldeNorViewState, VeldeNorAction> {
    override fun reduce(
            state: VeldeNorViewState,
            action: VeldeNorAction
    ): VeldeNorViewState {
        // A fresh instance is built each time instead of being copied, so any new
        // VeldeNorViewState field falls back to its default here unless a reduce function is added
        // for it.
        return VeldeNorViewState(
                look = reduceLook(state, action),
                headerBarBanner = reduceHeaderBanner(state, action),
                priceDetailsBanner = reducePriceDetailsBanner(action, state),
                looksSlider = looksSlider(state, action),
                isLoading = reduceLoading(action, state),
                error = reduceError(action, state),
        )
    }

    /**
     * LoadLookUrlAction clears any earlier error, ShowError replaces it, and all other actions
     * keep it.
     */
    private fun reduceError(action: VeldeNorAction, currentState: VeldeNorViewState): Throwable? {
        return when (action) {
            is LoadLookUrlAction -> null
            is ShowError -> action.error
            else -> currentState.error
        }
    }

    private fun reduceLoading(
            action: VeldeNorAction,
            currentState: VeldeNorViewState
    ): Boolean {
        // Loading starts with LoadLookUrlAction and ends on either success (UpdateLookAndSlider)
        // or failure (ShowError).
        return when (action) {
            is LoadLookUrlAction -> true
            is UpdateLookAndSlider, is ShowError -> false
            else -> currentState.isLoading
        }
    }

    private fun reduceHeaderBanner(currentState: VeldeNorViewState, action: VeldeNorAction) =
        if (action is UpdateBannersAction)
            /**
             * A header banner without mobileText is stored as null and replaces whatever was there
             * before; a banner with mobileText is kept as it is.
             */
            action.banners.headerBarBanner?.takeIf { it.mobileText != null }
        else
            currentState.headerBarBanner

    private fun reducePriceDetailsBanner(action: VeldeNorAction, currentState: VeldeNorViewState) = if (action is UpdateBannersAction)
        /**
         * The price banner is taken as it comes, null included, so a banner action without one
         * clears the earlier banner.
         */
        action.banners.priceDetailsBanner
    else
        currentState.priceDetailsBanner

    private fun looksSlider(
        currentState: VeldeNorViewState,
        action: VeldeNorAction
    ) = if (action is UpdateLookAndSlider)
            action.looksSlider
        else
            currentState.looksSlider


    private fun reduceLook(currentState: VeldeNorViewState, action: VeldeNorAction) = when(action){
        is UpdateLookAndSlider -> action.veldeNor
        else -> currentState.look
    }
}
